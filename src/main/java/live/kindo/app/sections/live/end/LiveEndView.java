package live.kindo.app.sections.live.end;

/**
 * Interface for a contract between the end credits logic and the view.
 */

public interface LiveEndView {

    /**
     * Close the end credits screen.
     */
    void closeScreen();
}

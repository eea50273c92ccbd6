/*
 * Has no state or behaviour; HomeActivity binds an instance as homeListener.
 */
package live.kindo.app.sections.home;

public class HomeViewModel {
    public HomeViewModel(){
    }

}

/*
 * Maps the numeric family and style attributes of the custom text views to font files under
 * assets.
 */
package live.kindo.app.custom.ui;

public class FontPaths {

    public static String getFontPath(int fontFamily, int fontStyle) {

        // Families 0 and 1 have one file each and ignore the style; family 2 picks by style, so
        // (2, 1) gives the bold file. Any other family, or family 2 with a style outside 0 to 5,
        // returns null.
        switch (fontFamily) {

            case 0:
                return "font/coiny-regular.ttf";

            case 1:
                return "font/gloriahallelujah.ttf";

            case 2:
                switch (fontStyle) {
                    case 0:
                        return "font/Montserrat-Regular.ttf";
                    case 1:
                        return "font/Montserrat-Bold.ttf";
                    case 2:
                        return "font/Montserrat-Medium.ttf";
                    case 3:
                        return "font/Montserrat-Italic.ttf";
                    case 4:
                        return "font/Montserrat-Thin.ttf";
                    case 5:
                        return "font/Montserrat-Light.ttf";
                }

        }
        return null;
    }
}

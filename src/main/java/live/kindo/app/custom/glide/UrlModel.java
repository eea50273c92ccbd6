/*
 * Plain holder of an image address, loaded by Glide through UrlModelLoader.
 */
package live.kindo.app.custom.glide;

public class UrlModel {
    public String url;

}

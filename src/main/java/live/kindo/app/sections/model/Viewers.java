/*
 * One viewer entry with an id, name, job and picture link, read through getters only.
 */
package live.kindo.app.sections.model;

public class Viewers {

    private String name;

    private String job;

    private String picUrl;

    private String id;

    public String getId() {
        return id;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public String getName() {
        return name;
    }

    public String getJob() {
        return job;
    }
}

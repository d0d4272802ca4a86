/*
 * Holds the pickable frames plus one logo string; each FrameBean has an int id, an image, a name
 * and an int status.
 */
package com.mivonia.lolita.mode.bean;

import java.util.ArrayList;
import java.util.List;

/** Avatar frames the user can pick. */
public class UpdateInfoTxkBean {
    private List<FrameBean> frame;
    private String logo;

    /**
     * A null frame list reads back as a new empty list, so adding to the result does not store
     * anything in the bean.
     */
    public List<FrameBean> getFrame() { return frame == null ? new ArrayList<>() : frame; }
    public void setFrame(List<FrameBean> frame) { this.frame = frame; }
    public String getLogo() { return logo; }
    public void setLogo(String logo) { this.logo = logo; }

    public static class FrameBean {
        private int id;
        private String image;
        private String name;
        /**
         * status is an int that reads 0 when absent; its values are not defined here.
         */
        private int status;

        public int getId() { return id; }
        public void setId(int id) { this.id = id; }
        public String getImage() { return image; }
        public void setImage(String image) { this.image = image; }
        public String getName() { return name; }
        public void setName(String name) { this.name = name; }
        public int getStatus() { return status; }
        public void setStatus(int status) { this.status = status; }
    }
}

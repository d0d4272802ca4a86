/*
 * Declares requests for image upload, video posts and post publishing, with View callbacks for the
 * uploaded list, each publish result, an error and completion.
 */
package com.mivonia.lolita.mode.contract;

import com.mivonia.lolita.base.BaseContract;
import com.mivonia.lolita.mode.bean.IssuedBean;

import java.io.File;
import java.util.List;

public interface IssuedContract {
    interface View extends BaseContract.BaseView {

        void setIssuedImg(List<String> dataPublish);

        void setVideoAdd();

        void setIssuedAdd(IssuedBean mIssued);

        void onComplete();

        void setIssuedErr();
    }

    interface Presenter extends BaseContract.BasePresenter<View> {
        /**
         * Takes File objects, while View.setIssuedImg hands back a list of Strings.
         */
        void getIssuedImg(List<File> mFiles, int circleId);

        void setIssuedVideoAdd(String content, int circleId, String title, float video_time, String video_url);

        /**
         * photo_url and label are both List<String>, so swapping them still compiles.
         */
        void setIssuedAdd(String content, String title, int state, int type, List<String> photo_url, String video_url, List<String> label);
    }
}

/*
 * Declares requests for the label list, a profile update and the app channel, with a String-list
 * callback for labels and no-argument callbacks for the updates.
 */
package com.mivonia.lolita.mode.contract;

import com.mivonia.lolita.base.BaseContract;

import java.util.List;

public interface LabelContract {
    interface View extends BaseContract.BaseView {

        void setLabelData(List<String> mList);

        void onComplete();

        void setUserUpdate();

        void setUpdateKnowAppchannel();
    }

    interface Presenter extends BaseContract.BasePresenter<View> {

        void getLabelData();

        /**
         * Takes ten parameters, with sex, year and month as adjacent ints. The ninth is country
         * here but area in PerfectContract.getUserUpdate.
         */
        void getUserUpdate(String nickname, String headUrl, String signature,
                           int sex, int year, int month, String province, String city, String country, String tag);

        void getKnowAppchannel();

        /**
         * Takes its payload as one String.
         */
        void getUpdateKnowAppchannel(String json);
    }
}

/*
 * Declares a single listing request with View callbacks for success and completion.
 */
package com.mivonia.lolita.mode.contract;

import com.mivonia.lolita.base.BaseContract;

import java.io.File;
import java.util.List;

public interface IssuedSkirtBuyContract {
    interface View extends BaseContract.BaseView {

        void setUsed();

        void onComplete();
    }

    interface Presenter extends BaseContract.BasePresenter<View> {

        /**
         * Takes fourteen positional parameters; size, colour, style, num and is_num are adjacent
         * ints, so a misordered call compiles unchanged.
         */
        void getAddUsed(int circleId, String title, List<File> img_urls, float price, int shipping,
                        float freight, int size, int colour, int style, int num, int is_num, String content,
                        int is_address, String brand_details);
    }
}

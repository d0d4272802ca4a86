/*
 * Shows a list of skirt brands from the server with a side index bar, filters it by name through
 * the keyboard's search action, toggles following a brand and opens a result screen for a tapped
 * brand. initLoadBefore prepares the load-state view and a loading dialog, and initView wires the
 * adapter, the side bar and the search field. initData fetches the list using the current mName. A
 * search stores the typed text in mName, shows the dialog and calls initData again. The item,
 * child and side bar listeners all read the adapter's current data by position, so they act on
 * whatever list the most recent successful load set.
 */
package com.mivonia.lolita.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.mivonia.lolita.R;
import com.mivonia.lolita.api.ServerApi;
import com.mivonia.lolita.base.BaseActivtiy;
import com.mivonia.lolita.constant.Constant;
import com.mivonia.lolita.mode.bean.SkirtBrandSearchBean;
import com.mivonia.lolita.mode.callback.EmptyCallback;
import com.mivonia.lolita.mode.callback.HttpResponse;
import com.mivonia.lolita.mode.callback.SimpleResponse;
import com.mivonia.lolita.ui.adapter.SkirtBrandSearchAdapter;
import com.mivonia.lolita.ui.dialog.LoadingDialog;
import com.mivonia.lolita.ui.dialog.SkirtSearchDialog;
import com.mivonia.lolita.utils.CommonUtil;
import com.mivonia.lolita.utils.SystemUtil;
import com.mivonia.lolita.view.WaveSideBar;
import com.kingja.loadsir.core.Transport;
import com.noober.background.view.BLEditText;
import com.noober.background.view.BLTextView;
import com.tendcloud.dot.DotOnclickListener;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.List;

public class SkirtBrandSearchActivity extends BaseActivtiy {
   @BindView(R.id.et_search)
   BLEditText etSearch;
   private LinearLayoutManager mLinearLayoutManager;
   private LoadingDialog mLoadingDialog;
   @BindView(R.id.recyclerView)
   RecyclerView recyclerView;
   @BindView(R.id.rl_loading)
   RelativeLayout rlLoading;
   @BindView(R.id.side_bar)
   WaveSideBar sideBar;
   private SkirtBrandSearchAdapter mAdapter;
   /**
    * Name filter sent with the brand query. It stays empty until the user submits a search, so the
    * first load asks with an empty string.
    */
   private String mName = "";

   /**
    * Sends a brand's new follow value. Every callback is empty, so a failed request leaves the
    * locally toggled flag in place and shows the user nothing.
    */
   private void getBrandFollow(int brandId, int follow) {
      ServerApi.getBrandFollow(brandId, follow).compose(this.bindToLife()).subscribe(new Observer<SimpleResponse<Void>>() {
         @Override
         public void onComplete() {
         }

         @Override
         public void onError(Throwable e) {
         }

         @Override
         public void onNext(SimpleResponse<Void> response) {
         }

         @Override
         public void onSubscribe(Disposable disposable) {
         }
      });
   }

   @Override
   protected int getLayoutId() {
      return R.layout.activity_skirt_brand_search;
   }

   @Override
   protected void initData() {
      // Reads mName at call time, so the same method serves the first load and every later search.
      // The second query argument is always empty here.
      ServerApi.getSkirtBrandSearch(this.mName, "").compose(this.bindToLife()).subscribe(new Observer<HttpResponse<SkirtBrandSearchBean>>() {
         @Override
         public void onComplete() {
            // Only the search action shows the dialog, but dismiss runs after every load,
            // including the first.
            if (SkirtBrandSearchActivity.this.mLoadingDialog != null) {
               SkirtBrandSearchActivity.this.mLoadingDialog.dismiss();
            }

         }

         @Override
         public void onError(Throwable e) {
            // On failure, dismisses the dialog and switches the load-state view to its error
            // state.
            if (SkirtBrandSearchActivity.this.mLoadingDialog != null) {
               SkirtBrandSearchActivity.this.mLoadingDialog.dismiss();
            }
            SkirtBrandSearchActivity.this.showError();
         }

         @Override
         public void onNext(HttpResponse<SkirtBrandSearchBean> response) {
            // Only a success code with a non-empty list counts as content. An empty list or any
            // other code shows the empty state, and the adapter keeps whatever rows it held
            // before.
            if (response.getCode() == Constant.CODE_SUC && !response.getResult().getList().isEmpty()) {
               SkirtBrandSearchActivity.this.showSuccess();
               List<SkirtBrandSearchBean.ListBean> list = response.getResult().getList();
               // The list is sorted before the tags are derived and before it reaches the adapter,
               // so the side bar keys and the row positions come from the same order.
               CommonUtil.sortSkirtData(list);
               String skirtTags = CommonUtil.getSkirtTags(list);
               // The tag string is split on commas into side bar entries. For example, a string
               // "A,B" gives two entries.
               SkirtBrandSearchActivity.this.sideBar.setIndexItems(skirtTags.split(","));
               SkirtBrandSearchActivity.this.mAdapter.setNewData(list);
            } else {
               SkirtBrandSearchActivity.this.showEmpty();
            }

         }

         @Override
         public void onSubscribe(Disposable disposable) {
         }
      });
   }

   @Override
   protected void initLoadBefore() {
      // Customises the empty state: it puts an image above the message, sets the message text and
      // reveals tv_save, which opens a SkirtSearchDialog with argument 2.
      this.showLoading(this.rlLoading).setCallBack(EmptyCallback.class, new Transport() {
         @Override
         public void order(Context context, View view) {
            TextView tvEmpty = (TextView) view.findViewById(R.id.tv_empty);
            SystemUtil.setTextViewTopDrawable(tvEmpty, R.mipmap.empty_skirt);
            BLTextView tvSave = (BLTextView) view.findViewById(R.id.tv_save);
            tvEmpty.setText("搜不到？ \n 帮助破产日记贡献资料");
            tvSave.setVisibility(View.VISIBLE);
            tvSave.setOnClickListener(DotOnclickListener.getDotOnclickListener(new View.OnClickListener() {
               @Override
               public void onClick(View v) {
                  (new SkirtSearchDialog(SkirtBrandSearchActivity.this, 2)).show();
               }
            }));
         }
      });
      // The search action calls show() on this dialog without a null check, so it must be created
      // before the user can submit a search.
      this.mLoadingDialog = new LoadingDialog(this);
   }

   @Override
   protected void initView() {
      this.mLinearLayoutManager = new LinearLayoutManager(this);
      this.recyclerView.setLayoutManager(this.mLinearLayoutManager);
      // The adapter starts with no data. initData fills it through setNewData.
      this.mAdapter = new SkirtBrandSearchAdapter(null);
      this.recyclerView.setAdapter(this.mAdapter);
      this.mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
         @Override
         public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            Intent intent = new Intent(SkirtBrandSearchActivity.this, SkirtSearchResultActivity.class);
            // Passes the tapped brand's name to the result screen under the NAME extra.
            intent.putExtra("NAME", SkirtBrandSearchActivity.this.mAdapter.getData().get(position).getBrand_name());
            SkirtBrandSearchActivity.this.startActivity(intent);
         }
      });
      this.mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
         @Override
         public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
            // Only the tv_item_gz child toggles follow. A value of 0 becomes 1 and any other value
            // becomes 0; the row is redrawn at once, before the server is told.
            if (view.getId() == R.id.tv_item_gz) {
               if (SkirtBrandSearchActivity.this.mAdapter.getData().get(position).getFollow() == 0) {
                  SkirtBrandSearchActivity.this.mAdapter.getData().get(position).setFollow(1);
               } else {
                  SkirtBrandSearchActivity.this.mAdapter.getData().get(position).setFollow(0);
               }

               SkirtBrandSearchActivity.this.mAdapter.notifyItemChanged(position);
               SkirtBrandSearchActivity activity = SkirtBrandSearchActivity.this;
               activity.getBrandFollow(activity.mAdapter.getData().get(position).getId(), SkirtBrandSearchActivity.this.mAdapter.getData().get(position).getFollow());
            }

         }
      });
      this.sideBar.setOnSelectIndexItemListener(new WaveSideBar.OnSelectIndexItemListener() {
         @Override
         public void onSelectIndexItem(String index) {
            // Scans the rows for the first one whose key equals the touched index and scrolls it
            // to the top with zero offset. An empty index, an empty list or no match leaves the
            // scroll position unchanged.
            if (!TextUtils.isEmpty(index) && SkirtBrandSearchActivity.this.mAdapter.getData().size() > 0) {
               for(int i = 0; i < SkirtBrandSearchActivity.this.mAdapter.getData().size(); ++i) {
                  if (index.equals(SkirtBrandSearchActivity.this.mAdapter.getData().get(i).getKey())) {
                     SkirtBrandSearchActivity.this.mLinearLayoutManager.scrollToPositionWithOffset(i, 0);
                     break;
                  }
               }
            }

         }
      });
      this.etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
         @Override
         public boolean onEditorAction(TextView textView, int actionId, KeyEvent event) {
            // 3 is the IME search action
            if (actionId == 3) {
               // Takes the field's text as the new filter, shows the dialog and reloads. Returning
               // true consumes the action; any other action returns false so default handling
               // applies.
               SkirtBrandSearchActivity.this.mName = SkirtBrandSearchActivity.this.etSearch.getText().toString();
               SkirtBrandSearchActivity.this.mLoadingDialog.show();
               SkirtBrandSearchActivity.this.initData();
               return true;
            } else {
               return false;
            }
         }
      });
   }

   @OnClick(R.id.title_back)
   public void onClick(View view) {
      // title_back is the only view bound to this method, and clicking it finishes the activity.
      if (view.getId() == R.id.title_back) {
         this.finish();
      }

   }
}

/*
 * Hosts one child fragment chosen by a JSON string passed to the constructor or to setParam.
 * initView parses that string, hides the title bar's left button and shows the title field. It
 * then uses the type field to build a web page, an article list or a short-video screen and adds
 * it to the layout container. The string is read only in initView, so it must be set before the
 * view is built.
 */
package com.belbevik.sd.component.main;

import androidx.fragment.app.Fragment;

import butterknife.BindView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.JsonObject;
import com.belbevik.core.base.BaseFragment;
import com.belbevik.core.channeldao.ChannelData;
import com.belbevik.core.view.TitleBar;
import com.belbevik.sd.R;
import com.belbevik.sd.component.main.top.TopFragment;

public class MainCommonFragment extends BaseFragment {
    /**
     * JSON text with title, type and param fields; read once in initView.
     */
    private String param;
    public MainCommonFragment(){

    }
    public MainCommonFragment(String param){
        this.param=param;
    }


    public void setParam(String param){
        this.param=param;
    }

    @BindView(R.id.titlebar)
    TitleBar titleBar;

    @Override
    protected void initViewModel() {

    }

    @Override
    protected void initView() {
        JsonObject paramObj = GsonUtils.fromJson(param, JsonObject.class);
        if(paramObj!=null){
            titleBar.setLeftGone();
            titleBar.setMiddleTitle(paramObj.get("title").getAsString());
            Fragment runFragment=null;
            switch (paramObj.get("type").getAsString()){
                case "url":
                case "webapp": // 打开内页的链接
                    //这种类型是内页的链接
                    if(paramObj!=null && paramObj.has("param") && !paramObj.get("param").isJsonNull()){
                        // Both url and webapp open the /main/openurl route, and ifHashParentTitle
                        // is passed as true whether or not param is present.
                        runFragment= (Fragment)ARouter.getInstance().build("/main/openurl").withString("param",paramObj.get("param").getAsString()).withBoolean("ifHashParentTitle",true).navigation();
                    }else{
                        // Without a usable param, a short toast is shown and the same route is
                        // opened with no param.
                        ToastUtils.showShort("参数未配置");
                        runFragment= (Fragment)ARouter.getInstance().build("/main/openurl").withBoolean("ifHashParentTitle",true).navigation();

                    }
                    break;
                case "article_list": // 文章ID
                    // A ChannelData of type article carries the param value to TopFragment, which
                    // is created directly rather than through the router.
                    ChannelData channelData=new ChannelData(1,"新闻");
                    channelData.setType("article");
                    channelData.setParam(paramObj.get("param").getAsString());
                    runFragment=new TopFragment(channelData);
                    break;
                case "article_video": // 短视频
                    if(paramObj!=null && paramObj.has("param") && !paramObj.get("param").isJsonNull()){
                        runFragment= (Fragment)ARouter.getInstance().build("/short/video").withString("param",paramObj.get("param").getAsString()).navigation();
                    }else{
                        runFragment= (Fragment)ARouter.getInstance().build("/short/video").navigation();
                    }
                    break;

                // An unrecognised type returns here, so the title is set but no child fragment is
                // added.
                default:
                    return;
            }

            // The page is added through the child fragment manager, so it is tied to this
            // fragment's lifecycle.
            getChildFragmentManager().beginTransaction().add(R.id.layout_container,runFragment).commit();
        }
    }

    @Override
    protected int getContentViewId() {
        return R.layout.frag_main_common;
    }
}

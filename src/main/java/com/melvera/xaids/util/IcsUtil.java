/*
 * Provides ad web view and chrome client subclasses for API level 14. Whenever a_3.e.a() returns
 * non-null, the web view reports scrollability in both axes as the negation of its b(); otherwise
 * it defers to the platform. The chrome client answers every custom-view request by dismissing it
 * at once.
 */
package com.melvera.xaids.util;

import android.annotation.TargetApi;
import android.view.View;
import android.webkit.WebChromeClient;

import com.melvera.xaids.AdSize;
import com.melvera.xaids.internal.AdWebView;
import com.melvera.xaids.n;

/**
 * The annotation only marks these overrides as API 14 methods; it performs no runtime check of the
 * device level.
 */
@TargetApi(value = 14)
public class IcsUtil {

    /**
     * 当 a_3.e.a() 存在时，由其状态决定WebView是否可上下左右滑动
     * 
     */
    public static class IcsAdWebView extends AdWebView{

        public IcsAdWebView(n slot, AdSize size) {
            super(slot, size);
        }

        @Override
        public boolean canScrollHorizontally(int direction) {
            // The direction argument is ignored on this branch: if b() returns true, every
            // direction reports false.
            if(a_3.e.a() != null){
                return !a_3.e.a().b();
            }else{
                return super.canScrollHorizontally(direction);
            }
        }

        @Override
        public boolean canScrollVertically(int direction) {
            // Mirrors the horizontal check so both axes always give the same answer.
            if(a_3.e.a() != null){
                return !a_3.e.a().b();
            }else{
                return super.canScrollVertically(direction);
            }
        }

    }

    /**
     * 阻止请求全屏显示自定义视图
     * 
     */
    public static class IcsChromeClient extends g.a {
        public IcsChromeClient(n slot) {
            super(slot);
        }

        /**
         * Calling onCustomViewHidden right away tells the WebView the custom view is already gone,
         * so nothing is ever added to the screen.
         */
        @Override
        public void onShowCustomView(View view, int requestedOrientation, WebChromeClient.CustomViewCallback callback) {
            // don't show ics fullscreen
            callback.onCustomViewHidden();
        }
    }
}

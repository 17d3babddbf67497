/*
 * Base for presenters: keeps a Context given through setpContext and returns it cast to
 * FatherActivity, so that context must be one.
 */
package com.zalrefen.http;

import android.content.Context;

import com.zalrefen.view.activity.FatherActivity;

public abstract  class Presenter {
    private Context pContext;
    void resume() {

    }

    void pause() {

    }

    void destroy() {

    }

   protected FatherActivity getContext(){
        return (FatherActivity) pContext;
    }

    public void setpContext(Context pContext) {
        this.pContext =  pContext;
    }
}

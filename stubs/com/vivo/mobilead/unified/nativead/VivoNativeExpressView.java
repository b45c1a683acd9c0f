// Stand-in for the vivo ad SDK's native express ad view: a plain solid-colour box with a word on it.
package com.vivo.mobilead.unified.nativead;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.TextView;

public class VivoNativeExpressView extends TextView {
    public boolean destroyed;

    public VivoNativeExpressView(Context context, int widthDp) {
        super(context);
        float density = context.getResources().getDisplayMetrics().density;
        setWidth((int) (widthDp * density));
        setHeight((int) (widthDp * density * 2 / 3));
        setGravity(Gravity.CENTER);
        setText("Native ad");
        setTextColor(Color.WHITE);
        setBackgroundColor(Color.rgb(40, 60, 160));
    }

    public void destroy() {
        destroyed = true;
    }
}

/*
 * Opens the screen for a dashboard item when its view is clicked. An item whose className is the
 * literal Exit finishes the current activity, starts MainActivity and moves the task to the back.
 * Any other name is resolved as a class under the app's package name, and a name that fails to
 * resolve opens OtherActivity instead.
 */
package com.cloud.fastpe;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

public final class DashboardItemClickListener implements View.OnClickListener {
    public final DashboardActivity.DashboardHolder holder;
    public final Integer position;

    @Override
    public final void onClick(View _view) {
        try {
            if (holder.items.get(position).className.equals("Exit")) {
                ((Activity) holder.context).finish();
                Intent intent = new Intent(holder.context, MainActivity.class);
                holder.context.startActivity(intent);
                ((Activity) holder.context).moveTaskToBack(true);
            } else {
                try {
                    // The name is built as packageName + "." + className, so className must be a
                    // simple class name under that package.
                    String actualClassName = holder.activity.self.getPackageName() + "." + holder.items.get(position).className.toString();
                    Intent intent = new Intent(holder.context, Class.forName(actualClassName));
                    intent.putExtra("title", holder.items.get(position).title);
                    holder.context.startActivity(intent);
                } catch (Exception e) {
                    Intent intent = new Intent(holder.context, OtherActivity.class);
                    holder.context.startActivity(intent);
                }
            }
        } catch (Exception e) {
        }
    }

    public DashboardItemClickListener(DashboardActivity.DashboardHolder holder, Integer position) {
        this.holder = holder;
        this.position = position;
    }
}

/*
 * Wires a ZulinHolder to the child views of its row and releases them again. The constructor finds
 * each of the nine views by id under source and stores it in the matching holder field, which the
 * adapter then fills with item data. unbind forgets the holder and sets each of those fields back
 * to null. Calls belong on the UI thread, and a binding can be unbound once.
 */
package com.landedor.app.gongxianggangqin.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.landedor.app.gongxianggangqin.R;
import com.landedor.app.gongxianggangqin.others.AmountView;

public class ShoppingFragment$ZulinHolder_ViewBinding implements Unbinder {
    private ShoppingFragment.ZulinHolder target;

    @UiThread
    public ShoppingFragment$ZulinHolder_ViewBinding(ShoppingFragment.ZulinHolder target, View source) {
        this.target = target;

        // A missing id, or a view of a different class, makes this lookup throw with the quoted
        // field text in its message.
        target.mainCheckbox = Utils.findRequiredViewAsType(source, R.id.mainCheckbox, "field 'mainCheckbox'", CheckBox.class);
        target.typeName = Utils.findRequiredViewAsType(source, R.id.typeName, "field 'typeName'", TextView.class);
        target.layout1 = Utils.findRequiredViewAsType(source, R.id.layout1, "field 'layout1'", LinearLayout.class);
        target.checkbox = Utils.findRequiredViewAsType(source, R.id.checkbox, "field 'checkbox'", CheckBox.class);
        target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", ImageView.class);
        target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
        target.info = Utils.findRequiredViewAsType(source, R.id.info, "field 'info'", TextView.class);
        target.price = Utils.findRequiredViewAsType(source, R.id.price, "field 'price'", TextView.class);
        target.amountView = Utils.findRequiredViewAsType(source, R.id.amountView, "field 'amountView'", AmountView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ShoppingFragment.ZulinHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling target first means a repeated unbind reaches the null check above and fails with
        // the already-cleared message.
        this.target = null;

        target.mainCheckbox = null;
        target.typeName = null;
        target.layout1 = null;
        target.checkbox = null;
        target.image = null;
        target.name = null;
        target.info = null;
        target.price = null;
        target.amountView = null;
    }
}

/*
 * Connects LogInActivity's view fields to the views in its layout and sends taps on getCode,
 * enter, logInMode and register to onViewClicked. The constructor looks up each view by id and
 * casts it to its field's type. The four clickable views are also kept in fields of their own so
 * that unbind can detach their listeners. unbind clears the activity's view fields and those
 * listeners, and it may run only once per instance.
 */
package com.landedor.app.gongxianggangqin.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.landedor.app.gongxianggangqin.R;

public class LogInActivity_ViewBinding implements Unbinder
{
    /**
     * Holds the activity until unbind. A null value means the bindings have already been cleared.
     */
    private LogInActivity target;

    /**
     * These four fields exist only so that unbind can remove the click listeners it set.
     */
    private View getCodeClick;
    private View enterClick;
    private View logInModeClick;
    private View registerClick;

    @UiThread
    public LogInActivity_ViewBinding(LogInActivity target)
    {
        // Uses the window's decor view as the search root, so any view in the activity's inflated
        // layout can be found.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public LogInActivity_ViewBinding(final LogInActivity target, View source)
    {
        this.target = target;

        // ButterKnife's required lookups throw an exception naming the field if the id is missing
        // or the view has the wrong type, so a layout mismatch fails here and not later.
        target.background = Utils.findRequiredViewAsType(source, R.id.background, "field 'background'", ImageView.class);
        target.label = Utils.findRequiredViewAsType(source, R.id.label, "field 'label'", ImageView.class);
        target.accountImage = Utils.findRequiredViewAsType(source, R.id.accountImage, "field 'accountImage'", ImageView.class);
        target.account = Utils.findRequiredViewAsType(source, R.id.account, "field 'account'", EditText.class);
        target.accountLayout = Utils.findRequiredViewAsType(source, R.id.accountLayout, "field 'accountLayout'", RelativeLayout.class);
        target.passwordImage = Utils.findRequiredViewAsType(source, R.id.passwordImage, "field 'passwordImage'", ImageView.class);
        target.password = Utils.findRequiredViewAsType(source, R.id.password, "field 'password'", EditText.class);
        target.divider = Utils.findRequiredViewAsType(source, R.id.divider, "field 'divider'", ImageView.class);
        // Each clickable view is fetched once as a plain View, so the same instance is cast into
        // the field, stored for unbind and given the listener.
        View getCodeView = Utils.findRequiredView(source, R.id.getCode, "field 'getCode' and method 'onViewClicked'");
        target.getCode = Utils.castView(getCodeView, R.id.getCode, "field 'getCode'", Button.class);
        getCodeClick = getCodeView;
        // ButterKnife's debouncing listener drops a tap that arrives while an earlier one is still
        // being handled. All four listeners forward to the same onViewClicked, which dispatches on
        // the view id.
        getCodeView.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View clickedView)
            {
                target.onViewClicked(clickedView);
            }
        });
        target.passwordLayout = Utils.findRequiredViewAsType(source, R.id.passwordLayout, "field 'passwordLayout'", RelativeLayout.class);
        target.registerImage1 = Utils.findRequiredViewAsType(source, R.id.registerImage1, "field 'registerImage1'", ImageView.class);
        target.register1 = Utils.findRequiredViewAsType(source, R.id.register1, "field 'register1'", EditText.class);
        target.registerLayout1 = Utils.findRequiredViewAsType(source, R.id.registerLayout1, "field 'registerLayout1'", RelativeLayout.class);
        target.registerImage2 = Utils.findRequiredViewAsType(source, R.id.registerImage2, "field 'registerImage2'", ImageView.class);
        target.register2 = Utils.findRequiredViewAsType(source, R.id.register2, "field 'register2'", EditText.class);
        target.registerLayout2 = Utils.findRequiredViewAsType(source, R.id.registerLayout2, "field 'registerLayout2'", RelativeLayout.class);
        View enterView = Utils.findRequiredView(source, R.id.enter, "field 'enter' and method 'onViewClicked'");
        target.enter = Utils.castView(enterView, R.id.enter, "field 'enter'", Button.class);
        enterClick = enterView;
        enterView.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View clickedView)
            {
                target.onViewClicked(clickedView);
            }
        });
        View logInModeView = Utils.findRequiredView(source, R.id.logInMode, "field 'logInMode' and method 'onViewClicked'");
        target.logInMode = Utils.castView(logInModeView, R.id.logInMode, "field 'logInMode'", TextView.class);
        logInModeClick = logInModeView;
        logInModeView.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View clickedView)
            {
                target.onViewClicked(clickedView);
            }
        });
        View registerView = Utils.findRequiredView(source, R.id.register, "field 'register' and method 'onViewClicked'");
        target.register = Utils.castView(registerView, R.id.register, "field 'register'", TextView.class);
        registerClick = registerView;
        registerView.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View clickedView)
            {
                target.onViewClicked(clickedView);
            }
        });
        target.statement = Utils.findRequiredViewAsType(source, R.id.statement, "field 'statement'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind()
    {
        LogInActivity target = this.target;
        // A second unbind throws. The target is nulled right away, so the instance counts as
        // cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields drops the activity's references to its views.
        target.background = null;
        target.label = null;
        target.accountImage = null;
        target.account = null;
        target.accountLayout = null;
        target.passwordImage = null;
        target.password = null;
        target.divider = null;
        target.getCode = null;
        target.passwordLayout = null;
        target.registerImage1 = null;
        target.register1 = null;
        target.registerLayout1 = null;
        target.registerImage2 = null;
        target.register2 = null;
        target.registerLayout2 = null;
        target.enter = null;
        target.logInMode = null;
        target.register = null;
        target.statement = null;

        // Removing the listeners frees the views from the anonymous classes, which capture the
        // activity as target.
        getCodeClick.setOnClickListener(null);
        getCodeClick = null;
        enterClick.setOnClickListener(null);
        enterClick = null;
        logInModeClick.setOnClickListener(null);
        logInModeClick = null;
        registerClick.setOnClickListener(null);
        registerClick = null;
    }
}

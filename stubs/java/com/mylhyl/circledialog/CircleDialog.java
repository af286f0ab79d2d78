// Stand-in for com.mylhyl:circleDialog (CircleDialog), written from this app's callers: a builder
// that shows a support DialogFragment whose content (title, text, Lottie animation, item list,
// buttons) is built in code.
package com.mylhyl.circledialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;

import java.util.ArrayList;
import java.util.List;

public final class CircleDialog {
    private CircleDialog() {
    }

    public static class Builder {
        String title;
        String text;
        String positiveText;
        View.OnClickListener positiveListener;
        String negativeText;
        View.OnClickListener negativeListener;
        float width = 0.9f;
        String lottieAsset;
        boolean lottieLoop;
        boolean lottiePlay;
        boolean canceledOnTouchOutside = true;
        List<String> items;
        AdapterView.OnItemClickListener itemListener;
        int gravity = Gravity.CENTER;

        public Builder() {
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setText(String text) {
            this.text = text;
            return this;
        }

        public Builder setPositive(String text, View.OnClickListener listener) {
            this.positiveText = text;
            this.positiveListener = listener;
            return this;
        }

        public Builder setNegative(String text, View.OnClickListener listener) {
            this.negativeText = text;
            this.negativeListener = listener;
            return this;
        }

        /** Width as a fraction of the screen width. */
        public Builder setWidth(float width) {
            this.width = width;
            return this;
        }

        public Builder setLottieAnimation(String assetFileName) {
            this.lottieAsset = assetFileName;
            return this;
        }

        public Builder setLottieLoop(boolean loop) {
            this.lottieLoop = loop;
            return this;
        }

        public Builder playLottieAnimation() {
            this.lottiePlay = true;
            return this;
        }

        public Builder setCanceledOnTouchOutside(boolean cancel) {
            this.canceledOnTouchOutside = cancel;
            return this;
        }

        /** items: a String[] (any Object[]) or a List; each shown by its toString(). */
        public Builder setItems(Object items, AdapterView.OnItemClickListener listener) {
            List<String> list = new ArrayList<>();
            if (items instanceof Object[]) {
                for (Object o : (Object[]) items)
                    list.add(String.valueOf(o));
            } else if (items instanceof List) {
                for (Object o : (List<?>) items)
                    list.add(String.valueOf(o));
            }
            this.items = list;
            this.itemListener = listener;
            return this;
        }

        public Builder setGravity(int gravity) {
            this.gravity = gravity;
            return this;
        }

        /** Shows the dialog at once (pending transactions are executed). */
        public DialogFragment show(FragmentManager manager) {
            Fragment fragment = new Fragment();
            fragment.builder = this;
            fragment.show(manager, "circleDialog");
            manager.executePendingTransactions();
            return fragment;
        }
    }

    public static class Fragment extends DialogFragment {
        Builder builder;

        public Fragment() {
        }

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            setStyle(STYLE_NO_TITLE, 0);
            if (builder == null) // recreated without its builder: nothing to show
                dismissAllowingStateLoss();
        }

        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            Dialog dialog = super.onCreateDialog(savedInstanceState);
            dialog.setCanceledOnTouchOutside(builder == null || builder.canceledOnTouchOutside);
            return dialog;
        }

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            Context context = inflater.getContext();
            LinearLayout root = new LinearLayout(context);
            root.setOrientation(LinearLayout.VERTICAL);
            root.setBackgroundColor(Color.WHITE);
            if (builder == null)
                return root;
            int pad = dp(context, 12);
            root.setPadding(pad, pad, pad, pad);

            if (builder.title != null) {
                TextView title = new TextView(context);
                title.setText(builder.title);
                title.setTextSize(18);
                title.setTextColor(Color.BLACK);
                title.setGravity(Gravity.CENTER);
                title.setPadding(0, pad / 2, 0, pad / 2);
                root.addView(title, matchWrap());
            }
            if (builder.text != null) {
                TextView text = new TextView(context);
                text.setText(builder.text);
                text.setTextSize(15);
                text.setTextColor(Color.DKGRAY);
                text.setGravity(Gravity.CENTER);
                text.setPadding(0, pad / 2, 0, pad / 2);
                root.addView(text, matchWrap());
            }
            if (builder.lottieAsset != null) {
                LottieAnimationView lottie = new LottieAnimationView(context);
                lottie.setAnimation(builder.lottieAsset);
                lottie.loop(builder.lottieLoop);
                if (builder.lottiePlay)
                    lottie.playAnimation();
                root.addView(lottie, new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, dp(context, 120)));
            }
            if (builder.items != null) {
                ListView list = new ListView(context);
                list.setAdapter(new ArrayAdapter<>(context, android.R.layout.simple_list_item_1, builder.items));
                list.setOnItemClickListener((parent, view, position, id) -> {
                    dismiss();
                    if (builder.itemListener != null)
                        builder.itemListener.onItemClick(parent, view, position, id);
                });
                root.addView(list, matchWrap());
            }
            if (builder.negativeText != null || builder.positiveText != null) {
                LinearLayout buttons = new LinearLayout(context);
                buttons.setOrientation(LinearLayout.HORIZONTAL);
                if (builder.negativeText != null)
                    buttons.addView(button(context, builder.negativeText, builder.negativeListener),
                            new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
                if (builder.positiveText != null)
                    buttons.addView(button(context, builder.positiveText, builder.positiveListener),
                            new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
                root.addView(buttons, matchWrap());
            }
            return root;
        }

        @Override
        public void onStart() {
            super.onStart();
            Dialog dialog = getDialog();
            if (builder == null || dialog == null || dialog.getWindow() == null)
                return;
            Window window = dialog.getWindow();
            WindowManager.LayoutParams params = window.getAttributes();
            params.width = (int) (getResources().getDisplayMetrics().widthPixels * builder.width);
            params.height = WindowManager.LayoutParams.WRAP_CONTENT;
            params.gravity = builder.gravity;
            window.setAttributes(params);
        }

        private Button button(Context context, String text, View.OnClickListener listener) {
            Button button = new Button(context);
            button.setText(text);
            button.setOnClickListener(v -> {
                dismiss();
                if (listener != null)
                    listener.onClick(v);
            });
            return button;
        }

        private static LinearLayout.LayoutParams matchWrap() {
            return new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
        }

        private static int dp(Context context, float dp) {
            return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
        }
    }
}

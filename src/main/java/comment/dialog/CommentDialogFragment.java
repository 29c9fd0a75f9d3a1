/*
 * Bottom-sheet dialog fragment for writing a comment and sending it through its own
 * DefaultCommentSubmitter. showDialog either shows a new instance under its class-name tag, or
 * pushes new params, callback and arguments into an instance of the same class already held by the
 * fragment manager and reshows its dialog. An unsent dialog is only hidden on dismiss, so the
 * reused instance keeps its views and typed text. The pendingShow flag gates the dialog's show(),
 * so only showDialog can make it visible. A send tap checks the text, fills the submitter and runs
 * it through the login helper; the submitter then calls back through the CommentDialogView
 * methods, and onSubmitSuccess sets commentSent so the next dismiss is a real one.
 */
package comment.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Point;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import c.A.MainThreadPoster;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.privinia.client.nas.R;
import com.privinia.core.module_comment_library.comment_dialog.CommentUserBean;
import com.privinia.core.module_comment_library.comment_dialog.feature.CommentInputView;
import com.privinia.zzkit.view.CheckableImageView;

import app.core.base.fragment.BaseDialogFragment;
import app.core.feature.comment.dialog.CommentResult;
import app.comment.reply.bean.RequestParams;
import comment.submit.callback.CommentDialogView;
import comment.submit.callback.CommentResultListener;
import comment.submit.impl.DefaultCommentSubmitter;
import comment.submit.CommentSubmitRunnable;
import app.core.helper.account.utils.AccountUtils;
import app.core.ui.ToastUtil;
import app.core.ui.keyboard.KeyboardUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * This is the actual dialog displaying.
 */

public class CommentDialogFragment extends BaseDialogFragment implements CommentDialogHost, View.OnClickListener, CommentDialogView {
    public TextView sendButton;
    public CheckableImageView expandButton;
    public CommentInputView inputView;

    /**
     * Set once a submit succeeds while the input view exists; while false, onDismiss only hides
     * the dialog.
     */
    public boolean commentSent;
    /**
     * Gate for the dialog's overridden show(): set by showDialog and cleared by every dismiss, so
     * show() calls from the fragment lifecycle alone cannot bring back a hidden dialog.
     */
    public boolean pendingShow;
    /**
     * Filled in onAttach; stays null when the host does not implement the listener interface.
     */
    public CommentDialogHost.CommentDialogListener listener;
    public CommentResultListener resultListener;
    /**
     * Request data for the current comment; its content is overwritten with the input text on each
     * send tap.
     */
    public RequestParams commentBean;
    /**
     * One submitter per fragment, so its submitting flag spans every send tap of this instance.
     */
    public final DefaultCommentSubmitter submitter;

    public CommentDialogFragment() {
        this.submitter = new DefaultCommentSubmitter();
        this.commentSent = false;
        this.pendingShow = false;
    }

    /**
     * Reads the default display size in pixels and returns 0 when the fragment has no activity,
     * which then makes the peek height or the expanded input height 0.
     */
    public final int getScreenHeight() {
        Point point;
        if (getActivity() == null) {
            point = new Point(0, 0);
        } else {
            point = new Point();
            getActivity().getWindowManager().getDefaultDisplay().getSize(point);
        }
        return point.y;
    }

    public void showDialog(FragmentManager parentManager, RequestParams params, CommentUserBean data, CommentResultListener callback) {
        // Null params return at once, before the callback is stored.
        if (params == null) {
            return;
        }
        resultListener = callback;
        // The tag is the runtime class name, so reply dialogs and plain dialogs are tracked
        // separately, and a fresh instance finds any earlier one of its own class.
        String tag = getClass().getSimpleName();
        Fragment existing = parentManager.findFragmentByTag(tag);
        if (existing instanceof CommentDialogFragment) {
            CommentDialogFragment fragment = (CommentDialogFragment) existing;
            fragment.commentBean = params;
            fragment.resultListener = callback;
            // Copies this instance's arguments onto the reused one, which is how new data such as
            // a reply target reaches it; this fresh instance is then not added to the manager.
            fragment.setArguments(getArguments());
            // Only a dialog that exists and is hidden is reshown; a visible one just takes the new
            // params.
            if (fragment.getDialog() != null && !fragment.getDialog().isShowing()) {
                // Must be set before the posted show(), or the overridden show() skips
                // super.show().
                fragment.pendingShow = true;
                MainThreadPoster.post(() -> {
                    fragment.refreshUserInfo();
                    fragment.getDialog().show();
                });
            }
        } else {
            commentBean = params;
            // Set before show() so the dialog's first show() passes the gate.
            pendingShow = true;
            show(parentManager, tag);
        }
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        // Taps on other views, or before showDialog has set params, only get click tracking.
        if (v == sendButton && commentBean != null) {
            String comment = inputView.getComment();
            // Empty input shows a toast and returns early, but click tracking still has to run
            // first.
            if (TextUtils.isEmpty(comment)) {
                ToastUtil.show(v.getContext(), R.string.null_comment_edit_toast);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }
            commentBean.content = comment;
            // A request already in flight blocks a new one; SubmitSuccessConsumer and
            // SubmitErrorConsumer clear the flag.
            if (!submitter.submitting) {
                submitter.commentBean = commentBean;
                submitter.view = this;
                submitter.activity = getActivity();
                if (!TextUtils.isEmpty(commentBean.getContent())) {
                    FragmentActivity activity = submitter.activity;
                    if (activity != null) {
                        // The runnable passed to the login helper calls onPrepareSubmit and then
                        // submit through runAfterSubmit.
                        AccountUtils.runIfLoggedIn(activity, new CommentSubmitRunnable(submitter));
                    }
                } else {
                    if (getActivity() != null) {
                        ToastUtil.show(getActivity(), getActivity().getResources().getString(R.string.null_comment_edit_toast));
                    }
                }
            }
            // The host is told on every tap with non-empty text, even when a request was already
            // running. Because the submit is asynchronous, this happens before any network result
            // arrives.
            if (listener != null) {
                CommentResult result = new CommentResult(getArguments(),
                        getClass().getSimpleName());
                listener.onCommentPosted(result);
            }
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // Any dismiss clears the gate, so the dialog stays hidden until the next showDialog.
        pendingShow = false;
        // After a successful send the fragment is really dismissed. Otherwise the dialog is only
        // hidden on a later main-thread turn, so the fragment stays findable by its tag.
        if (commentSent) {
            super.onDismiss(dialog);
        } else {
            if (getFragmentManager() != null) {
                MainThreadPoster.post(() -> getDialog().hide());
            } else {
                super.onDismiss(dialog);
            }
        }
        if (getActivity() != null && getActivity().getWindow() != null) {
            Window window = getActivity().getWindow();
            // Hides the soft keyboard 50 ms later, posted on the activity's decor view.
            window.getDecorView().postDelayed(new KeyboardHideRunnable(this, window), 50L);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // The sheet is the parent of the fragment's root view, so getView() must already be
        // non-null here.
        BottomSheetBehavior behavior = BottomSheetBehavior.from((View) getView().getParent());
        // A peek height equal to the screen height together with skipCollapsed keeps the sheet
        // fully open, and ExpandOnSettleCallback snaps it back to expanded after any state change.
        behavior.setPeekHeight(getScreenHeight());
        behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        behavior.setSkipCollapsed(true);
        behavior.addBottomSheetCallback(new ExpandOnSettleCallback(this, behavior));
        updateHint();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // The four hooks run before the shared views are looked up. Only the top one inflates
        // anything in this class; subclasses override them to add their own layouts.
        addTopToolLayout(view.findViewById(R.id.topToolLayout));
        addTopToolLayoutExtension(view.findViewById(R.id.topToolLayoutExtension));
        addBottomToolLayout(view.findViewById(R.id.bottomToolLayoutExtension));
        addBottomLayout(view.findViewById(R.id.bottomLayoutExtension));
        inputView = view.findViewById(R.id.etInput);
        sendButton = view.findViewById(R.id.btnSend);
        expandButton = view.findViewById(R.id.ivExpand);
        expandButton.setOnCheckedChangeListener(this::toggleExpand);
        sendButton.setOnClickListener(this);

        // Caps the input length; see MaxLengthTextWatcher.
        inputView.addTextChangedListener(new MaxLengthTextWatcher(inputView));
        // show keyboard manually.
        inputView.post(() -> {
            // The posted task runs after the input is attached; the activity check covers a
            // fragment that was detached in the meantime.
            if (getActivity() != null) {
                KeyboardUtil.showKeyboard(inputView, getActivity());
            }
        });
        inputView.setOnTouchListener((v, event) -> {
            if (getActivity() != null) {
                KeyboardUtil.showKeyboard(inputView, getActivity());
            }
            // Keeps the bottom sheet and other parents from taking the gesture while the finger is
            // down, so scrolling inside the input does not drag the sheet. ACTION_UP releases it.
            v.getParent().requestDisallowInterceptTouchEvent(true);
            switch (event.getAction() & MotionEvent.ACTION_MASK) {
                case MotionEvent.ACTION_UP:
                    v.getParent().requestDisallowInterceptTouchEvent(false);
                    break;
            }
            // Returning false lets the EditText still handle the touch for the cursor and
            // selection.
            return false;
        });
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new BottomSheetDialog(
                getContext(),
                R.style.DialogStyle) {
            @Override
            public void show() {
                // Displays only when showDialog armed pendingShow, so the show() that
                // DialogFragment itself calls on start leaves a hidden, reused dialog hidden.
                if (pendingShow) {
                    super.show();
                }
                // The hint is refreshed even when the gate blocks showing.
                updateHint();
            }
        };
    }

    /**
     * Subclasses replace this top bar; the base class inflates its own layout into the container.
     */
    public void addTopToolLayout(ViewGroup container) {
        getLayoutInflater().inflate(R.layout.haojia_comment_dialog_top, container);
    }

    public void addTopToolLayoutExtension(ViewGroup container) {
    }

    public void addBottomToolLayout(ViewGroup container) {
    }

    public void addBottomLayout(ViewGroup container) {
    }

    /**
     * Checking expands the input to the full screen height (0 when detached); unchecking returns
     * it to its minimum height. The host listener hears either change.
     */
    public final void toggleExpand(boolean expand) {
        if (inputView == null) {
            return;
        }
        inputView.setHeight(expand ? getScreenHeight() : inputView.getMinHeight());
        if (listener != null) {
            listener.onExpandChanged(expand);
        }
    }

    @Override
    public Map<String, String> buildSubmitParams() {
        // Returns an empty map when no params are set; the submitter sends these fields with the
        // request.
        Map<String, String> params = new HashMap<>();
        if (commentBean != null) {
            params.put("article_id", commentBean.articleId);
            params.put("channel_id", commentBean.channelId);
            params.put("parent_id", commentBean.parentId);
            params.put("content", commentBean.content);
            // project_id is a fixed value, not taken from the bean.
            params.put("project_id", "4");
        }
        return params;
    }

    @Override
    public void runAfterSubmit(CommentDialogView.Callback callback) {
        // Runs the submit callback immediately, on the calling thread.
        callback.run();
    }

    @Override
    public void onPrepareSubmit() {
    }

    @Override
    public void onSubmitEnd() {
    }

    @Override
    public void onSubmitSuccess(Map<String, String> params) {
        // Passes the merged params to the callback given to showDialog, then clears the input.
        // commentSent is set only when the input view exists.
        if (resultListener != null && params != null) {
            resultListener.onResult(params);
        }
        if (inputView != null) {
            inputView.setText("");
            commentSent = true;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results are passed on to the parent fragment; with no parent they are dropped.
        if (getParentFragment() != null) {
            getParentFragment().onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // A parent fragment takes precedence: if it exists but does not implement the listener,
        // the activity is not checked and listener stays null.
        if (getParentFragment() != null) {
            if (getParentFragment() instanceof CommentDialogHost.CommentDialogListener) {
                listener = (CommentDialogHost.CommentDialogListener) getParentFragment();
            }
        } else if (context instanceof CommentDialogHost.CommentDialogListener) {
            listener = (CommentDialogHost.CommentDialogListener) context;
        }
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater,
            ViewGroup container,
            Bundle savedInstanceState) {
        return inflater.inflate(
                R.layout.simple_comment_dialog,
                container);
    }

    /**
     * Keeps the input near a 2000-character limit after each edit.
     */
    private static class MaxLengthTextWatcher implements TextWatcher {
        public final EditText editText;
        public CharSequence previousText;

        public MaxLengthTextWatcher(EditText editText) {
            this.editText = editText;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            previousText = s;
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // Text over 2000 characters is cut to its first 2001; for example, a 2005-character
            // result loses its last 4.
            if (s.length() > 2000) {
                s.delete(2001, s.length());
            }
            int selectionStart = editText.getSelectionStart();
            int selectionEnd = editText.getSelectionEnd();
            // Runs only when the text seen before the edit was over 2000 characters and the cursor
            // is not at the start.
            if (previousText.length() > 2000 && selectionStart > 0) {
                // Removes one character before the cursor, e.g. a cursor at 2001 deletes index
                // 2000; a cursor at 0 has none before it.
                editText.setText(s.delete(selectionStart - 1, selectionEnd));
                // setText replaces the content and re-enters this watcher. The cursor is clamped
                // to the new length, so setSelection never gets an index past the end.
                editText.setSelection(
                        selectionEnd > s.length() ? s.length() : selectionEnd);
            }
        }
    }

    /**
     * Needs a context; with none attached, the keyboard request is skipped.
     */
    public void showKeyboard() {
        if (getContext() != null) {
            KeyboardUtil.showKeyboard(inputView, getContext());
        }
    }

    /**
     * Called when a reused dialog is reshown. The base class only reopens the keyboard, posted to
     * the input view.
     */
    public void refreshUserInfo() {
        inputView.post(this::showKeyboard);
    }

    /**
     * Sets the hint on the main thread after the current work finishes; getHintText supplies the
     * text.
     */
    public void updateHint() {
        MainThreadPoster.post(() -> {
            inputView.getText();
            inputView.setHint(getHintText());
        });
    }

    /**
     * Fixed hint text; subclasses can override it.
     */
    public String getHintText() {
        return "听说友爱交流的人运气都很好哦";
    }

    @Override
    public void onDismiss() {
        dismissAllowingStateLoss();
    }

    @Override
    public boolean canDismiss() {
        return true;
    }

    /**
     * Static read of the pendingShow gate for code that holds a fragment reference.
     */
    public static boolean isPendingShow(CommentDialogFragment fragment) {
        return fragment.pendingShow;
    }
}

/*
 * Asks the user for a name under which to save an entry as a favorite. The caller passes the
 * current name through setName before showing the dialog. initView shows that name as the edit
 * field's hint, and onSaveInstanceState keeps it across recreation. Confirm builds an FmFavMode
 * from the typed text, or from name if the field is blank, appends it to the shared favorite list
 * in LbMainActivity, reports to the listener and dismisses. Cancel only reports and dismisses.
 */
package com.tordavio.tordavio_v3.linkbluetooth.dialog;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;

import com.tordavio.tordavio_v3.R;
import com.tordavio.tordavio_v3.databinding.LbFmFavDialogBinding;
import com.tordavio.tordavio_v3.linkbluetooth.activity.LbMainActivity;
import com.tordavio.tordavio_v3.linkbluetooth.modle.FmFavMode;

public class FmFavoriteDialog extends DialogFragment implements View.OnClickListener {
    private String name;
    private LbFmFavDialogBinding fmBinding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A dialog the system recreates gets its name back from the saved state.
        if (savedInstanceState != null) {
            name = savedInstanceState.getString("name");
        }
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
         fmBinding = DataBindingUtil.inflate(inflater, R.layout.lb_fm_fav_dialog, container, false);
        initView();
        return fmBinding.getRoot();
    }
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("name", name);
    }
    @Override
    public void onResume() {
        super.onResume();
        Display display = getActivity().getWindowManager().getDefaultDisplay();
        ViewGroup.LayoutParams params = fmBinding.getRoot().getLayoutParams();
        // A 1080 px wide display gives an 810 px window, and the inner layout gets the same width.
        params.width = (int) (display.getWidth() * 0.75f);
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        fmBinding.lbFmFavLy.setLayoutParams(params);
        getDialog().getWindow().setLayout(params.width, ViewGroup.LayoutParams.WRAP_CONTENT);
        WindowManager.LayoutParams layoutParams = getDialog().getWindow().getAttributes();
        // With centered gravity, a negative y lifts the window above center. On a 2000 px tall
        // display it moves up 240 px.
        layoutParams.y = -(int) (display.getHeight() * 0.12f);
        layoutParams.gravity = Gravity.CENTER;
        getDialog().getWindow().setAttributes(layoutParams);
    }

    private void initView() {
        fmBinding.lbFmFavCancel.setOnClickListener(this);
        fmBinding.lbFmFavConfirm.setOnClickListener(this);
        fmBinding.lbFmFavEdtv.setHint(name);
    }
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.lb_fm_fav_cancel:
                if (clickListener!=null){
                    clickListener.click(false);
                }
                dismiss();
                break;
            case R.id.lb_fm_fav_confirm:
                FmFavMode mode = new FmFavMode();
                // An empty field falls back to the original name, so the saved entry is never left
                // without a name.
                if (fmBinding.lbFmFavEdtv!=null&&!fmBinding.lbFmFavEdtv.getText().toString().equals("")){
                    mode.setName( fmBinding.lbFmFavEdtv.getText().toString());
                    Log.e("TAG", "onClick: "+fmBinding.lbFmFavEdtv.getText().toString() );
                    // The point always comes from name, not from the typed text. Characters from
                    // index 2 onward are parsed as a float, so "AB98.5" gives 98.5f. If that part
                    // is not a number, parseFloat throws.
                    mode.setPoint(Float.parseFloat(name.substring(2)));
                }else {
                    mode.setName(name);
                    mode.setPoint(Float.parseFloat(name.substring(2)));
                }
                mode.setFavorite(true);
                // The entry goes into the list owned by the activity singleton, so anything else
                // reading that list sees it. Confirming the same name twice adds two entries.
                LbMainActivity.getInstance().getgVariable().getFmFavList().add(mode);
                if (clickListener!=null){
                    clickListener.click(true);
                }
                dismiss();
                break;
        }
    }
    public void setName(String name) {
        this.name = name;
    }
    /**
     * This listener is optional: both buttons check for null before calling it.
     */
    private FmFavoriteDialog.OnClickLister clickListener;
    public void setClickListener(FmFavoriteDialog.OnClickLister clickListener) {
        this.clickListener = clickListener;
    }
    /**
     * click receives true after a favorite has been added and false on cancel.
     */
    public interface OnClickLister{
        void click(boolean isFavorite);
    }
}

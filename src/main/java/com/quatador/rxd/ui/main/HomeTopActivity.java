/*
 * Full-screen detail view that shows the home_top_details image, opened from the home fragment's
 * top banner. The back control closes it.
 */
package com.quatador.rxd.ui.main;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import com.quatador.rxd.R;
import com.quatador.rxd.base.BaseActivity;
import com.quatador.rxd.databinding.ActivityHometopBinding;

public class HomeTopActivity extends BaseActivity implements View.OnClickListener{

    ActivityHometopBinding binding;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityHometopBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        setSystemInvadeBlack();
        binding.setBack.setOnClickListener(this);
        // The image is set once at creation and is not reloaded later.
        binding.imageView.setImage(R.drawable.home_top_details);
    }

    @Override
    public void onClick(View view) {
        // Only the back control is handled, and any other id falls through and does nothing.
        switch(view.getId()){
            case R.id.set_back:
                finish();
                break;
        }
    }
}

/*
 * Shows one page of the subscription pager: an image, a title and a description, chosen by an
 * integer index. newInstance stores the index in the fragment's arguments. onCreateView inflates
 * the page layout, binds the three views through findViews and only then calls initViews, which
 * reads the index back and fills the views. initViews writes to the fields that findViews sets, so
 * the two must run in that order.
 */
package com.lorlalor.renretro.subscription;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.Fragment;

import com.lorlalor.renretro.R;

public class PagerFragment extends Fragment {

    private AppCompatImageView imgPager;
    private AppCompatTextView txTitle;
    private AppCompatTextView txDescription;

    private void findViews(View v) {
        imgPager = (AppCompatImageView) v.findViewById(R.id.img_pager);
        txTitle = (AppCompatTextView) v.findViewById(R.id.txTitle);
        txDescription = (AppCompatTextView) v.findViewById(R.id.txDescription);
    }

    /**
     * The index goes into the arguments Bundle rather than a constructor because the framework
     * recreates fragments through the no-argument constructor and restores their arguments, so the
     * page survives recreation.
     */
    public static PagerFragment newInstance(int index) {
        PagerFragment f = new PagerFragment();
        Bundle args = new Bundle();
        args.putInt("index", index);
        f.setArguments(args);
        return f;

    }
    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {

        View v = inflater.inflate(R.layout.fragment_pager_subscription, container, false);

        findViews(v);
        initViews();

        return v;
    }

    private void initViews() {
        // getArguments() is null unless the fragment was made through newInstance. A missing
        // "index" key reads as 0.
        int index = getArguments().getInt("index");

        // Each index from 0 to 5 picks a fixed image and string pair, and index order does not
        // follow resource names: index 2 shows pager_0 and index 5 shows pager_1. Any other index
        // leaves the views as the layout inflated them.
        switch (index){
            case 5:
                imgPager.setImageResource(R.drawable.plus_2);
                txTitle.setText(getResources().getString(R.string.pager_1_title));
                txDescription.setText(getResources().getString(R.string.pager_1_description));
                break;
            case 4:
                imgPager.setImageResource(R.drawable.plus_4);
                txTitle.setText(getResources().getString(R.string.pager_2_2_title));
                txDescription.setText(getResources().getString(R.string.pager_2_2_description));
                break;
            case 3:
                imgPager.setImageResource(R.drawable.sureuzatma);
                txTitle.setText(getResources().getString(R.string.pager_2_title));
                txDescription.setText(getResources().getString(R.string.pager_2_description));
                break;
            case 2:
                imgPager.setImageResource(R.drawable.plus_1);
                txTitle.setText(getResources().getString(R.string.pager_0_title));
                txDescription.setText(getResources().getString(R.string.pager_0_description));
                break;
            case 1:
                imgPager.setImageResource(R.drawable.icon_rewardedx);
                txTitle.setText(getResources().getString(R.string.fast_forward_title));
                txDescription.setText(getResources().getString(R.string.fast_forward_description));
                break;
            case 0:
                imgPager.setImageResource(R.drawable.plus_3);
                txTitle.setText(getResources().getString(R.string.pager_2_1_title));
                txDescription.setText(getResources().getString(R.string.pager_2_1_description));
                break;
        }
    }
}

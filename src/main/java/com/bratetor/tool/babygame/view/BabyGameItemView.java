/*
 * List row holder for a baby game: it inflates the row layout, wires the click listener, and on
 * each bind writes the game's title, purpose and formatted age range into the bound text views.
 */
package com.bratetor.tool.babygame.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.TextView;

import butterknife.BindView;

import com.bratetor.easy.holder.BaseViewHolder;
import com.bratetor.tool.babygame.BabyGameAgeFormatter;
import com.bratetor.tool.babygame.model.BabyGame;

public class BabyGameItemView extends BaseViewHolder<BabyGame> {

	/**
	 * Kept so the click listener can read the game shown in this row.
	 */
	BabyGame game;
	
	@BindView(R.id.title)
	TextView mTitleTextView;
	
	@BindView(R.id.baby_game_age)
	TextView mAgeTextView;
	
	@BindView(R.id.baby_game_purpose)
	TextView mPurposeTextView;

	public BabyGameItemView(Context context) {
		// Inflated with a null parent, so the row is not attached to any parent here.
		super(context, LayoutInflater.from(context).inflate(R.layout.item_baby_game, null));
		itemView.setOnClickListener(new BabyGameItemClickListener(this));
	}

	@Override
	public void bindData(int position, BabyGame item) {
		game = item;
		mTitleTextView.setText(game.title);
		mPurposeTextView.setText(game.purpose);
	    // Combines a fixed label with the range from monthBegin to monthEnd as
	    // BabyGameAgeFormatter.formatAge renders it.
	    mAgeTextView.setText("适合年龄：" + BabyGameAgeFormatter.formatAge(game.monthBegin, game.monthEnd));
	}

}

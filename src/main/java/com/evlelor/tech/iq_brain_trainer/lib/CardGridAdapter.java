/*
 * Builds the answer grid's cells, one per drawable id in values. Each cell shows that picture and
 * carries it as its view id, which DragLayer.drop compares with a dragged card's partner. Views
 * are made once per position and kept in cells, ignoring convertView, so a cell's dragEnabled flag
 * and any placed image survive the grid asking for the view again.
 */
package com.evlelor.tech.iq_brain_trainer.lib;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;

import com.evlelor.edu.lib.R;
import com.evlelor.tech.utils.DragableImageView;

/**
 * The cells of the answer grid: each shows a partner picture and has it as its id. A cell keeps
 * its state, so each position has one view for the whole question.
 */
public class CardGridAdapter extends BaseAdapter {
	public final Context context;
	public final Integer[] values;
	public final DragableImageView[] cells;
	public final int cellWidth, cellHeight;

	public CardGridAdapter(Context context, Integer[] values, int cellWidth, int cellHeight) {
		this.context = context;
		this.values = values;
		this.cellWidth = cellWidth;
		this.cellHeight = cellHeight;
		cells = new DragableImageView[values.length];
	}

	@Override
	public int getCount() {
		return values.length;
	}

	@Override
	public Object getItem(int position) {
		return values[position];
	}

	@Override
	public long getItemId(int position) {
		// The id is the drawable id itself, widened to long.
		return values[position];
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (cells[position] == null) {
			DragableImageView cell = new DragableImageView(context);
			cell.setId(values[position]);
			cell.setImageResource(values[position]);
			cell.setBackgroundResource(R.drawable.card_white_4);
			// Five percent of the width on every side: a 200 px cell gets 10 px.
			int padding = cellWidth * 5 / 100;
			cell.setPadding(padding, padding, padding, padding);
			cell.setLayoutParams(new AbsListView.LayoutParams(cellWidth, cellHeight));
			cells[position] = cell;
		}
		return cells[position];
	}

	public int getWidth() {
		return cellWidth;
	}

	public int getHeight() {
		return cellHeight;
	}
}

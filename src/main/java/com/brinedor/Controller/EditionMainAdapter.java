/*
 * Lists editions in a RecyclerView, one card per model, showing the edition name and a line with
 * its essay count. onCreateViewHolder inflates the card and the holder looks up its two text
 * views; onBindViewHolder then passes the model at that position and the shared listener to bind,
 * which fills both texts and sets a row click that hands the whole model back.
 */
package com.brinedor.Controller;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.brinedor.Interface.OnItemClickListener;
import com.brinedor.Model.getEditionsModel;
import com.brinedor.R;

import java.util.ArrayList;

public class EditionMainAdapter extends RecyclerView.Adapter<EditionMainAdapter.EditionViewHolder> {

    private final OnItemClickListener listener;
    /**
     * Held by the same reference the caller passed, so edits to that list appear only after the
     * adapter is notified.
     */
    private ArrayList<getEditionsModel> dataList;


    public EditionMainAdapter(ArrayList<getEditionsModel> dataList, OnItemClickListener listener) {
        this.dataList = dataList;
        this.listener = listener;
    }

    @Override
    public EditionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.edition_main_card_view, parent, false);
        return new EditionViewHolder(view);
    }

    @Override
    public void onBindViewHolder(EditionViewHolder holder, int position) {

        holder.bind(dataList.get(position), listener);
    }


    @Override
    public int getItemCount() {
        return dataList.size();
    }

    class EditionViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.edition_main_name_text)
        TextView editionMainNameText ;
        @BindView(R.id.edition_main_name_text_2)
        TextView editionMainNameText2 ;

        EditionViewHolder(View itemView) {
            super(itemView);

            editionMainNameText = itemView.findViewById(R.id.edition_main_name_text);

            editionMainNameText2 = itemView.findViewById(R.id.edition_main_name_text_2);
        }

        public void bind(final getEditionsModel getEditionsModel, final OnItemClickListener listener) {
            editionMainNameText.setText(getEditionsModel.getName());
            // The essay count sits between fixed Arabic words: a count of 3 yields the prefix, a
            // space, 3, a space and the suffix.
            String text = "يوجد "+getEditionsModel.getNbOfEssays()+" مواضيع ";
            editionMainNameText2.setText(text);
            // The click listener is replaced on every bind, so a recycled row reports the model it
            // currently shows rather than an earlier one.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onItemClick(getEditionsModel);
                }
            });
        }
    }


}

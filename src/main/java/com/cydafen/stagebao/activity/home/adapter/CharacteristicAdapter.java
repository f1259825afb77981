/*
 * Shows a list of strings as item_characteristic tags in a RecyclerView, colouring each tag's
 * background by cycling through four rounded drawables in row order.
 */
package com.cydafen.stagebao.activity.home.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cydafen.stagebao.R;

import java.util.List;

public class CharacteristicAdapter extends RecyclerView.Adapter<CharacteristicAdapter.RecyclerViewHolder> {
    Context context;
    List<String> strings;


    public CharacteristicAdapter(Context context,List<String> strings){
        this.context = context;
        this.strings = strings;

    }

    @Override
    public RecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_characteristic, parent, false);
        return new RecyclerViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerViewHolder holder, int position) {
        holder.setData(position);

    }

    @Override
    public int getItemCount() {
        // The count is read from the caller's list on each call, so changes to that list appear
        // only after the adapter is notified.
        return strings.size();
    }

    class RecyclerViewHolder extends RecyclerView.ViewHolder{
        TextView tvCharacteristic;
        public RecyclerViewHolder(View itemView) {
            super(itemView);
            tvCharacteristic = itemView.findViewById(R.id.tvCharacteristic);
        }

        public void setData(int position) {
            tvCharacteristic.setText(strings.get(position));
            // Position modulo 4 picks the colour, so positions 0, 4 and 8 are pink, 1 and 5
            // purple, 2 orange and 3 green; a non-negative position always matches one branch, so
            // every bind resets the background.
            if (position % 4 == 0){
                tvCharacteristic.setBackgroundResource(R.drawable.bg_lightpink_round);
            }else if (position % 4 == 1){
                tvCharacteristic.setBackgroundResource(R.drawable.bg_lightpurple_round);
            }
            else if (position % 4 == 2){
                tvCharacteristic.setBackgroundResource(R.drawable.bg_lightorange_round);
            }
            else if (position % 4 == 3){
                tvCharacteristic.setBackgroundResource(R.drawable.bg_lightgreen_round);
            }
        }
    }
}

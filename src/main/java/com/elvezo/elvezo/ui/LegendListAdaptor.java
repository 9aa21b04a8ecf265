/*
 * Binds legend entries to rows: positions below the list size show an icon and description, and
 * one extra last row appears only when an external link was given. Row holders are recycled
 * between the two kinds, so each bind resets the text color and click listener that the other kind
 * sets.
 */
package com.elvezo.elvezo.ui;

import android.content.Intent;
import android.content.res.ColorStateList;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.elvezo.elvezo.R;
import com.elvezo.elvezo.network.APIRequest;
import com.elvezo.elvezo.network.LogService;
import com.elvezo.elvezo.presentor.CoinLegend;

import java.util.List;

public class LegendListAdaptor extends RecyclerView.Adapter<LegendListAdaptor.NormalViewHolder> {
    private List<CoinLegend> _legends;
    private final String _externalLink;

    public LegendListAdaptor(List<CoinLegend> legends, String externalLink) {
        _legends = legends;
        _externalLink = externalLink;
    }

    @NonNull
    @Override
    public NormalViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.legendcell_layout, parent, false);
        return new NormalViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull NormalViewHolder holder, int position) {
        // Any position at or past the list size is the trailing link row, which getItemCount adds
        // only for a non-null link.
        if (position < _legends.size()) {
            CoinLegend itm = _legends.get(position);
            holder._legendImg.setImageResource(itm._iconId);
            holder._legendDescription.setText(holder.itemView.getResources().getString(itm._descriptionId));
            // Restores the color saved in the holder, since a recycled link row may have been
            // recolored blue.
            holder._legendDescription.setTextColor(holder._defaultTextColors);
            // Clears the listener a recycled link-row holder may still carry, so legend rows stay
            // non-clickable.
            holder.itemView.setOnClickListener(null);
        } else {
            holder._legendImg.setImageResource(R.drawable.redirection);
            holder._legendDescription.setText(holder.itemView.getResources().getString(R.string.external_link_itm));
            holder._legendDescription.setTextColor(holder.itemView.getResources().getColor(R.color.normalBlue));
            holder.bind();
        }
    }

    @Override
    public int getItemCount() {
        // For example, three legends with a link give 4 rows, and without one give 3.
        if (_externalLink == null) return _legends.size();
        return _legends.size() + 1;
    }

    public class NormalViewHolder extends RecyclerView.ViewHolder  {
        public ImageView _legendImg;
        public TextView _legendDescription;
        private final ColorStateList _defaultTextColors;

        public NormalViewHolder(View view) {
            super(view);
            _legendImg = view.findViewById(R.id.legendImage);
            _legendDescription = view.findViewById(R.id.legendDescription);
            // Captured at creation, before any bind recolors the view, so the original colors stay
            // available for legend rows.
            _defaultTextColors = _legendDescription.getTextColors();
        }

        /**
         * Only the link row calls this; it makes the whole row open the external link in a VIEW
         * intent.
         */
        public void bind() {
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (_externalLink != null) {
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(_externalLink));
                        view.getContext().startActivity(intent);
                    } else {
                        Toast.makeText(view.getContext(), "Cannot find external link.",Toast.LENGTH_SHORT).show();
                        APIRequest.getInstance(view.getContext().getApplicationContext()).sendErrorLogSimple(new LogService.ErrorReport(
                                LogService.ErrorReport.SEVERITY_LEVEL.LOW.toString(), "LegendListAdaptor.1", "External link is null."));
                    }
                }
            });
        }
    }
}

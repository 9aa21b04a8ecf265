/*
 * Fills a RecyclerView with one row per coin, showing its name, mint years, metal details, obverse
 * and reverse pictures and a column of legend icons. The adapter owns the selected position and
 * the unlock flag, and each view holder reads both while filling a row, so a row only changes look
 * after notifyItemChanged rebinds it. A row tap goes through setSelection and is reported to the
 * listener, while the information button hands that row's legends and link to the same listener.
 * Pictures without a bitmap are fetched by a background task that stores the result on the coin's
 * image object and updates the row only if the view still shows that image.
 */
package com.elvezo.elvezo.ui;

import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.AsyncTask;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.elvezo.elvezo.R;
import com.elvezo.elvezo.core.Coin;
import com.elvezo.elvezo.core.CoinType;
import com.elvezo.elvezo.presentor.CoinLegend;
import com.elvezo.elvezo.presentor.CoinPresentor;

import java.io.InputStream;
import java.lang.ref.WeakReference;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class CoinListAdaptor extends RecyclerView.Adapter<CoinListAdaptor.NormalViewHolder> {
    /**
     * Stores the caller's list reference as given, so remove edits that same list in place.
     */
    private List<Coin> values;
    private final OnItemClickListener listener;
    /**
     * While false, coins not marked free get a black mask and legends are built for the locked
     * state; setDBLock redraws nothing, so a new value shows only as rows are rebound.
     */
    private boolean _isDBUnlocked;
    /**
     * Adapter position of the highlighted row, or NO_POSITION when nothing is selected.
     */
    private int _selectedPos = RecyclerView.NO_POSITION;


    public CoinListAdaptor(List<Coin> data, OnItemClickListener listener) {
        this.values = data;
        this.listener = listener;
        this._isDBUnlocked = false;
    }

    /**
     * Notifying just the removed position lets RecyclerView animate that row alone; every later
     * row moves up by one position.
     */
    public void remove(int position) {
        values.remove(position);
        notifyItemRemoved(position);
    }

    @NonNull
    @Override
    public NormalViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.coincell_layout, parent, false);
        return new NormalViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull NormalViewHolder holder, int position) {
        // Change background of selected item.
        holder.itemView.setBackgroundColor(_selectedPos == position ? Color.LTGRAY : Color.TRANSPARENT);
        // Bound again on every bind because holders are recycled between positions.
        holder.bind(listener);
        Coin c = values.get(position);
        holder.setCoinInformation(c);
    }

    @Override
    public int getItemCount() {
        return values.size();
    }

    public void resetSelection() { _selectedPos = RecyclerView.NO_POSITION; }

    public void setDBLock(boolean isUnlocked) {
        this._isDBUnlocked = isUnlocked;
    }

    /**
     * First redraws the old row so it can lose its highlight. Tapping the selected row again keeps
     * _selectedPos and reports isDeselected true; another row moves the highlight and reports
     * false. Example: with 3 selected, tapping 5 redraws rows 3 and 5 and calls onItemClick(5,
     * false); tapping 5 again calls onItemClick(5, true) with 5 still selected.
     */
    public void setSelection(int position) {
        notifyItemChanged(_selectedPos);
        if (position == _selectedPos) {
            listener.onItemClick(_selectedPos, true);
        }
        else {
            _selectedPos = position;
            notifyItemChanged(_selectedPos);
            listener.onItemClick(_selectedPos, false);
        }
    }

    public int getSelection() { return _selectedPos; }

    public boolean hasSelection() {
        return _selectedPos != RecyclerView.NO_POSITION;
    }

    public interface OnItemClickListener {
        void onItemClick(int pos, boolean isDeselected);

        void onVerifiedClick(ArrayList<CoinLegend> legends, String externalLink);
    }

    public class NormalViewHolder extends RecyclerView.ViewHolder {
        public TextView _txtName;
        public TextView _txtYear;
        public TextView _txtDetail;
        public ImageView _UIimgObverse;
        public ImageView _UIimgReverse;
        public ImageView _UIimgMask;
        public ProgressBar _UIimgObverseSpinner;
        public ProgressBar _UIimgReverseSpinner;
        public Button _informationButton;
        /**
         * Legends and link of the coin last bound here, read by the information button; rebinding
         * replaces both.
         */
        private ArrayList<CoinLegend> _legends;
        public String _externalLink = null;

        private LinearLayout _legendsLayout;
        /**
         * Pixels in one dp, truncated by the int cast; on a display with density 3 this is 3,
         * giving 6px legend margins.
         */
        private int _pixelPerDp;

        public NormalViewHolder(View itemView) {
            super(itemView);

            _txtName = itemView.findViewById(R.id.nameLine);
            _txtYear = itemView.findViewById(R.id.yearLine);
            _txtDetail = itemView.findViewById(R.id.detailLine);
            _UIimgObverse = itemView.findViewById(R.id.obverseImage);
            _UIimgReverse = itemView.findViewById(R.id.reverseImage);
            _UIimgMask = itemView.findViewById(R.id.maskImage);
            _UIimgObverseSpinner = itemView.findViewById(R.id.obverseSpinner);
            _UIimgReverseSpinner = itemView.findViewById(R.id.reverseSpinner);

            _informationButton = itemView.findViewById(R.id.information);
            _informationButton.setOnClickListener(_moreInformationClick);
            _legendsLayout = itemView.findViewById(R.id.legendImageLayout);

            // Convert 1dp to px. 2dp above and 2dp below.
            _pixelPerDp = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1, itemView.getResources().getDisplayMetrics());
        }

        public void bind(final OnItemClickListener listener) {
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A holder whose row is being removed or not yet laid out has no position, so
                    // the tap is ignored.
                    if (getAdapterPosition() == RecyclerView.NO_POSITION) return;
                    setSelection(getAdapterPosition());
                }
            });
        }

        public void setCoinInformation(Coin coin) {
            // Free coins are always shown plainly; others only once the database is unlocked.
            if (!coin._isFree && !_isDBUnlocked) {
                _UIimgMask.setVisibility(View.VISIBLE);
                _UIimgMask.setImageResource(R.drawable.mask_black);
            } else {
                _UIimgMask.setVisibility(View.GONE);
            }

            // A nickname wins; otherwise a face value within 0.001 of its floor prints without
            // decimals, so 20.0 gives "20 " plus the unit and 2.5 gives "2.50 " plus the unit.
            if (coin._nickname != null) {
                _txtName.setText(coin._nickname);
            } else if (Math.abs(Math.floor(coin._faceValue) - coin._faceValue) < 0.001){
                // Cell name -> FaceValue unit
                _txtName.setText(String.format(Locale.getDefault(), "%.0f %s", coin._faceValue, coin._unit));
            } else {
                _txtName.setText(String.format(Locale.getDefault(), "%.2f %s", coin._faceValue, coin._unit));
            }
            // Cell year - startMint - endMint
            _txtYear.setText(String.format(Locale.getDefault(), "%d - %d",
                    coin._startMint,
                    coin._endMint));
            // Cell detail -> Fineness Weight Diameter
            if (!coin.finenessIsUnknown()) {
                // Fineness keeps one decimal while weight and diameter are rounded, so 90.0, 6.45
                // and 21.0 give "90.0% 6g 21mm".
                _txtDetail.setText(String.format(Locale.getDefault(), "%.1f%% %.0fg %.0fmm",
                        coin._fineness,
                        coin._weight,
                        coin._diameter));
            } else {
                // An unknown fineness prints as a question mark in front of the percent sign.
                _txtDetail.setText(String.format(Locale.getDefault(), "?%% %.0fg %.0fmm",
                        coin._weight,
                        coin._diameter));
            }

            // Obverse
            _UIimgObverse.setTag(coin._imgObverse);
            // The spinner starts hidden, so a recycled row never keeps one from its last coin. No
            // image means a placeholder by metal, a cached bitmap is shown directly, and otherwise
            // a download runs with the spinner visible. The tag set above is what onPostExecute
            // compares against.
            _UIimgObverseSpinner.setVisibility(View.GONE);
            if(coin._imgObverse == null) {
                _UIimgObverse.setImageResource(coin._type == CoinType.GOLD ? R.drawable.goldcoin : R.drawable.silvercoin);
            } else if (coin._imgObverse._bitmap != null) {
                _UIimgObverse.setImageBitmap(coin._imgObverse._bitmap);
            } else {
                _UIimgObverseSpinner.setVisibility(View.VISIBLE);
                // The task writes the decoded bitmap onto the coin's image object, so later binds
                // of this coin take the cached branch.
                new ImageDownloader(coin._imgObverse, _UIimgObverse, _UIimgObverseSpinner, coin._type == CoinType.GOLD).execute();
            }

            // Reverse
            _UIimgReverse.setTag(coin._imgReverse);
            _UIimgReverseSpinner.setVisibility(View.GONE);
            if(coin._imgReverse == null ) {
                // Same three cases as the obverse; the inverted test still picks the gold picture
                // for gold coins.
                _UIimgReverse.setImageResource(coin._type != CoinType.GOLD ? R.drawable.silvercoin : R.drawable.goldcoin);
            }else if (coin._imgReverse._bitmap != null) {
                _UIimgReverse.setImageBitmap(coin._imgReverse._bitmap);
            } else {
                _UIimgReverseSpinner.setVisibility(View.VISIBLE);
                new ImageDownloader(coin._imgReverse, _UIimgReverse, _UIimgReverseSpinner, coin._type == CoinType.GOLD).execute();
            }

            // External link
            if (coin.hasExternalLink()) {
                _externalLink = coin._externalLink;
            } else {
                _externalLink = null;
            }

            // Generate legends
            _legends = CoinPresentor.getLegends(coin, _isDBUnlocked);
            // Add legends
            _legendsLayout.removeAllViews();
            for (CoinLegend l: _legends) {
                ImageView legend = new ImageView(_legendsLayout.getContext());
                legend.setAdjustViewBounds(true);
                legend.setImageResource(l._iconId);
                ViewGroup.MarginLayoutParams layoutParams = new ViewGroup.MarginLayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                );
                // Two dp above and below each icon, with no horizontal margin.
                layoutParams.setMargins(0, _pixelPerDp*2, 0, _pixelPerDp*2);
                legend.setLayoutParams(layoutParams);
                _legendsLayout.addView(legend);
            }
        }

        private View.OnClickListener _moreInformationClick = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (v.getId() == R.id.information) {
                    // Sends whatever was stored by the latest setCoinInformation call; the link is
                    // null when the coin has none.
                    listener.onVerifiedClick(_legends, _externalLink);
                }
            }
        };
    }

    /**
     * Static and holding only weak references, so a pending download does not keep the adapter or
     * its views from being collected.
     */
    private static class ImageDownloader extends AsyncTask<Void, Void, Boolean> {
        private final WeakReference<ImageView> _imageViewRef;
        private final WeakReference<ProgressBar> _spinnerRef;
        private Coin.Image _coinImage;
        private boolean _isGoldCoin;

        ImageDownloader(Coin.Image coinImage, ImageView nextImageView, ProgressBar spinner, boolean isGoldCoin) {
            _imageViewRef = new WeakReference<>(nextImageView);
            _spinnerRef = new WeakReference<>(spinner);
            this._coinImage = coinImage;
            this._isGoldCoin = isGoldCoin;
        }

        @Override
        protected Boolean doInBackground(Void... params) {
            // doInBackground runs off the main thread, and try-with-resources closes the stream on
            // every path; any exception, from a bad URL to a network error, returns false.
            try (InputStream in = new URL(_coinImage._url).openStream()) {
                // The bitmap lands on the shared image object, so it stays cached even when no
                // view is updated below.
                _coinImage._bitmap = BitmapFactory.decodeStream(in);
                return true;
            } catch (Exception e) {
                return false;
            }
        }

        @Override
        protected void onPostExecute(Boolean success) {
            ImageView imageView = _imageViewRef.get();
            ProgressBar spinner = _spinnerRef.get();
            // If either view has been collected or now shows another image, the screen is left
            // alone; the bitmap stays stored for the next bind.
            if (imageView != null && spinner != null && imageView.getTag() == _coinImage) {
                if (_coinImage._bitmap != null) {
                    imageView.setImageBitmap(_coinImage._bitmap);
                    spinner.setVisibility(View.GONE);
                } else if (!success) {
                    imageView.setImageResource(_isGoldCoin ? R.drawable.goldcoin : R.drawable.silvercoin);
                    spinner.setVisibility(View.GONE);
                }
            }
        }
    }
}

/*
 * Shows a fixed array of support options as clickable rows and republishes each tap, as the tapped
 * option, on itemClicks. Rows are inflated from a single layout. Binding sets the label text and a
 * leading icon from the option's resource ids and installs the click listener.
 */
package br.com.fendelin.ui.support;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import br.com.fendelin.R;

import io.reactivex.subjects.PublishSubject;

class SupportMenuAdapter extends RecyclerView.Adapter {

  private final SupportOption[] options;
  /**
   * A subject with no replay: only subscribers attached before a tap receive it. The adapter emits
   * on it but never completes it.
   */
  final PublishSubject<SupportOption> itemClicks = PublishSubject.create();

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    View row = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_support_menu, parent, false);
    return new ViewHolder(row);
  }

  SupportMenuAdapter(SupportOption[] options) {
    this.options = options;
  }

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    ViewHolder viewHolder = (ViewHolder) holder;

    // The position indexes straight into the array, so the row count and the order always match
    // options.
    SupportOption option = options[position];

    // The listener is replaced on every bind, so a recycled row emits the option it currently
    // shows rather than the one it was first bound to.
    viewHolder.itemView.setOnClickListener((v) -> itemClicks.onNext(option));

    viewHolder.label.setText(viewHolder.itemView.getContext().getString(option.description()));
    // Only the left drawable slot receives the option's icon; the zeros leave the top, right and
    // bottom slots empty.
    viewHolder.label.setCompoundDrawablesWithIntrinsicBounds(option.drawable(), 0, 0, 0);
  }

  @Override
  public int getItemCount() {
    return options.length;
  }

  class ViewHolder extends RecyclerView.ViewHolder {
    TextView label;

    ViewHolder(View itemView) {
      super(itemView);
      label = (TextView) itemView.findViewById(R.id.option_label);
    }
  }
}

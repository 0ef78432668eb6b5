/*
 * Feeds a RecyclerView with a list of heroes followed by one trailing footer row, and reports user
 * actions as RxJava streams. replaceHeroes rebuilds the items list, tagging each hero NORMAL and
 * appending one FOOTER entry with no hero, so the list is never empty. getItemViewType reads that
 * tag, onCreateViewHolder inflates the matching layout and onBindViewHolder fills it. Choosing the
 * hero_menu_delete item in a row's popup pushes that hero onto deleteClicks, and tapping the
 * footer pushes the current item count onto addHeroRequests; callers subscribe through the two
 * getters.
 */
package br.com.fendelin.hero.presentation.list.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.PopupMenu;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import br.com.fendelin.hero.R;
import br.com.fendelin.hero.domain.model.Hero;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

import java.util.ArrayList;
import java.util.List;

public class HeroAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * A PublishSubject emits only to observers subscribed at that moment, so clicks made before
     * anyone subscribes are lost.
     */
    @NonNull
    final PublishSubject<Hero> deleteClicks = PublishSubject.create();

    /**
     * Carries items.size() at tap time, which counts the footer entry too: three heroes give 4.
     */
    @NonNull
    final PublishSubject<Integer> addHeroRequests = PublishSubject.create();

    /**
     * Rows in display order: the heroes as given, then exactly one footer entry last; adapter
     * positions index straight into this list.
     */
    @NonNull
    List<HeroViewType> items = new ArrayList<>();

    public HeroAdapter(@NonNull List<Hero> items) {
        // Going through replaceHeroes means even an empty hero list still yields the footer row.
        replaceHeroes(items);
    }

    /**
     * Typed as Observable so callers see only the subscribing side of the subject.
     */
    public Observable<Hero> getOnDeleteItemClickObservable() {
        return deleteClicks;
    }

    public Observable<Integer> getOnAddHeroRequestedObservable() {
        return addHeroRequests;
    }

    @Override
    public int getItemViewType(int position) {
        // Returns NORMAL (1) or FOOTER (2), which RecyclerView hands back to onCreateViewHolder as
        // viewType.
        return items.get(position).type;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder;

        // Any viewType other than NORMAL gets the footer layout.
        if (viewType == HeroViewType.NORMAL) {
            // attachToRoot is false because RecyclerView attaches the row itself; parent is passed
            // only so the layout params resolve.
            View layout = LayoutInflater.from(parent.getContext()).inflate(R.layout.hero_item_layout, parent, false);
            viewHolder = new HeroViewHolder(layout);
        } else {
            View footer = LayoutInflater.from(parent.getContext()).inflate(R.layout.hero_item_footer_layout, parent, false);
            viewHolder = new FooterViewHolder(footer);
        }

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        HeroViewType type = items.get(position);

        // The cast below holds because the holder was created from this same entry's type.
        if (type.type == HeroViewType.NORMAL) {
            final Hero hero = type.hero;
            HeroViewHolder heroHolder = (HeroViewHolder) holder;
            heroHolder.nameView.setText(hero.name());
            heroHolder.phoneView.setText(hero.phone());
            // Each bind installs a fresh listener, replacing the one a recycled holder kept from
            // the hero it showed before.
            heroHolder.overflowView.setOnClickListener(v -> {
                // The popup is built anew on every overflow tap, anchored to the tapped view.
                PopupMenu popup = new PopupMenu(v.getContext(), v);
                MenuInflater inflater = popup.getMenuInflater();

                // Returns true only for the delete item, consuming the event; any other item
                // returns false.
                popup.setOnMenuItemClickListener(item -> {
                    if (item.getItemId() == R.id.hero_menu_delete) {
                        deleteClicks.onNext(hero);
                        return true;
                    }

                    return false;
                });

                inflater.inflate(R.menu.hero_menu, popup.getMenu());
                popup.show();

            });
        } else {
            FooterViewHolder footerHolder = (FooterViewHolder) holder;
            // items.size() is read when the footer is tapped, not when it is bound, so it reflects
            // the latest replaceHeroes.
            footerHolder.addNewHeroView.setOnClickListener(v -> addHeroRequests.onNext(items.size()));
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public void replaceHeroes(List<Hero> heroes) {
        // The existing list is cleared and refilled, so the footer is appended once per call and
        // never duplicated; the heroes argument is only read.
        this.items.clear();

        for (Hero hero : heroes) {
            this.items.add(new HeroViewType(hero, HeroViewType.NORMAL));
        }

        // The footer entry holds a null hero; onBindViewHolder never reads hero on the footer
        // branch.
        this.items.add(new HeroViewType(null, HeroViewType.FOOTER)); //dummy item, represents the footer
        // Full refresh: every visible row is rebound after a replacement.
        notifyDataSetChanged();
    }

    /**
     * Pairs a hero with its row kind; the adapter reads the private fields directly because the
     * class is nested.
     */
    public static class HeroViewType {
        public static final int NORMAL = 1;
        public static final int FOOTER = 2;

        private int type;
        private Hero hero;

        HeroViewType(Hero hero, int type) {
            this.hero = hero;
            this.type = type;
        }
    }

    /**
     * Looks up the row's views once per inflated layout so binding does no findViewById calls.
     */
    static class HeroViewHolder extends RecyclerView.ViewHolder {

        private final TextView nameView;
        private final TextView phoneView;
        private final ImageView overflowView;

        HeroViewHolder(@NonNull View itemView) {
            super(itemView);
            this.nameView = itemView.findViewById(R.id.hero_name);
            this.phoneView = itemView.findViewById(R.id.hero_phone);
            this.overflowView = itemView.findViewById(R.id.overflow);
        }
    }

    /**
     * Only keeps the clickable view that raises add-hero requests.
     */
    static class FooterViewHolder extends RecyclerView.ViewHolder {
        View addNewHeroView;

        FooterViewHolder(@NonNull View footerView) {
            super(footerView);
            addNewHeroView = footerView.findViewById(R.id.add_new_hero);
        }
    }
}

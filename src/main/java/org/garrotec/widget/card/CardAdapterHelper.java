package org.garrotec.widget.card;

import java.util.ArrayList;
import java.util.List;

/**
 * Queues a card view's data changes until the next draw applies them.
 */
class CardAdapterHelper {

    private final List<CardOption> options = new ArrayList<>();

    void addOption(CardOption option) {
        options.add(option);
    }

    void reset() {
        options.clear();
    }

    /**
     * The queued changes in order; the queue is empty afterwards.
     */
    List<CardOption> getOptions() {
        List<CardOption> list = new ArrayList<>(options);
        options.clear();
        return list;
    }
}

package org.garrotec.widget.card;

/**
 * One queued data change of a card view's adapter.
 */
abstract class CardOption {

    abstract void doOption(CardTransact transact);

    static class Change extends CardOption {
        @Override
        void doOption(CardTransact transact) {
            transact.refresh();
        }
    }

    static class Update extends CardOption {
        private final int position;

        Update(int position) {
            this.position = position;
        }

        @Override
        void doOption(CardTransact transact) {
            transact.update(position);
        }
    }

    static class Insert extends CardOption {
        private final int position;
        private final int count;

        Insert(int position, int count) {
            this.position = position;
            this.count = count;
        }

        @Override
        void doOption(CardTransact transact) {
            transact.insert(position, count);
        }
    }

    static class Remove extends CardOption {
        private final int position;
        private final int count;

        Remove(int position, int count) {
            this.position = position;
            this.count = count;
        }

        @Override
        void doOption(CardTransact transact) {
            transact.remove(position, count);
        }
    }

    static class Move extends CardOption {
        private final int from;
        private final int to;

        Move(int from, int to) {
            this.from = from;
            this.to = to;
        }

        @Override
        void doOption(CardTransact transact) {
            transact.move(from, to);
        }
    }

    static class Exchange extends CardOption {
        private final int from;
        private final int to;

        Exchange(int from, int to) {
            this.from = from;
            this.to = to;
        }

        @Override
        void doOption(CardTransact transact) {
            transact.exchange(from, to);
        }
    }
}

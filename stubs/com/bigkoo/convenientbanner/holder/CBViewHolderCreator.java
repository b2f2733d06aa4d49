// Stand-in for ConvenientBanner: holder.CBViewHolderCreator, makes a Holder for each page.
package com.bigkoo.convenientbanner.holder;

public interface CBViewHolderCreator<H extends Holder<?>> {
    H createHolder();
}

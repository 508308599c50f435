// Stand-in for the bigkoo ConvenientBanner library, which no registry serves: makes the page holders.
package com.bigkoo.convenientbanner.holder;

public interface CBViewHolderCreator<H> {
    H createHolder();
}

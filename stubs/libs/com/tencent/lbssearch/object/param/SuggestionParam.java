// Stand-in for the Tencent map SDK's SuggestionParam (com.tencent.lbssearch.object.param): a place-suggestion query to
// Tencent's remote search server (the SDK that carries it is native and does not load on the JVM): the keyword, the
// region and the page asked for.
package com.tencent.lbssearch.object.param;

public class SuggestionParam {

    private String keyword;
    private String region;
    private boolean regionFix;
    private int pageIndex;
    private int pageSize;

    public SuggestionParam keyword(String keyword) {
        this.keyword = keyword;
        return this;
    }

    public SuggestionParam region(String region) {
        this.region = region;
        return this;
    }

    public SuggestionParam regionFix(boolean regionFix) {
        this.regionFix = regionFix;
        return this;
    }

    public SuggestionParam pageIndex(int pageIndex) {
        this.pageIndex = pageIndex;
        return this;
    }

    public SuggestionParam pageSize(int pageSize) {
        this.pageSize = pageSize;
        return this;
    }
}

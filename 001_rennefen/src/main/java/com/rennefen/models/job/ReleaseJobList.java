/*
 * Holds one page of release jobs together with that page's index and the total page count;
 * pageIndex and pageCount are set by the caller and never checked against the list.
 */
package com.rennefen.models.job;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ReleaseJobList implements Serializable {
    private static final long serialVersionUID = 8711012218395070138L;

    private int pageIndex;

    private int pageCount;

    private List pagedList;

    public ReleaseJobList() {
        this.pagedList = new ArrayList();
    }

    /**
     * initialSize only presizes the list; a negative value makes ArrayList throw
     * IllegalArgumentException.
     */
    public ReleaseJobList(int initialSize) {
        this.pagedList = new ArrayList(initialSize);
    }

    public String toString() {
        return "ReleaseJobList [pageIndex=" + pageIndex + ", pageCount=" + pageCount + "]";
    }

    public void addReleaseJob(ReleaseJob job) {
        this.pagedList.add(job);
    }

    /**
     * Returns the live list, so edits made through it show up here.
     */
    public List getPagedList() {
        return pagedList;
    }

    public int getPageIndex() {
        return pageIndex;
    }

    public void setPageIndex(int pageIndex) {
        this.pageIndex = pageIndex;
    }

    public int getPageCount() {
        return pageCount;
    }

    public void setPageCount(int pageCount) {
        this.pageCount = pageCount;
    }

    /**
     * Passing null makes later addReleaseJob calls throw NullPointerException.
     */
    public void setPagedList(List pagedList) {
        this.pagedList = pagedList;
    }
}

/*
 * Job button, labelled with a document name, that carries a numeric job id; its selection is read
 * from the display attribute that flip sets.
 */
package com.rennefen.ricoh.ui.widget;

import jp.co.ricoh.dsdk.panel.AttributeType;

public class SecureJobButton extends RicohButton {

    /**
     * 0 until setJobId is called.
     */
    private int jobId;

    public SecureJobButton(String documentName) {
        super(documentName);
    }

    /**
     * Selected means the NONE attribute, so a button flipped once from NONE to INVERSE no longer
     * counts as selected.
     */
    public boolean isSelected() {
        AttributeType type = getAttributeType();
        return AttributeType.NONE.equals(type);
    }

    public int getJobId() {
        return jobId;
    }

    public void setJobId(int jobId) {
        this.jobId = jobId;
    }

}

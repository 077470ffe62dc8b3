/* Stand-in for the com.viterbi.common library: one option of SingleSelectedPop. */
package com.viterbi.common.entitys;

import java.io.Serializable;

public class SingleSelectedEntity implements Serializable {
    private final String key;
    private final String label;

    public SingleSelectedEntity(String key, String label) {
        this.key = key;
        this.label = label;
    }

    public String getKey() {
        return key;
    }

    /** The text the pop shows for this option. */
    public String getLabel() {
        return label;
    }
}

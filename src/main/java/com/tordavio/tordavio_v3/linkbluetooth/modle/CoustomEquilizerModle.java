/*
 * A named preset of eight integer levels, set by the full constructor or by one setter per level.
 * toString writes a JSON-like object with the name in double quotes and the keys and numbers bare.
 * For name Rock and levels 1 through 8 it gives {Name:"Rock", seek1:1, ..., seek8:8}. The name is
 * inserted as is, with no escaping, and a null name prints as "null" inside the quotes.
 */
package com.tordavio.tordavio_v3.linkbluetooth.modle;

public class CoustomEquilizerModle {
    private String Name;
    /**
     * All eight levels are 0 after the no-argument constructor; no range is enforced on any of
     * them.
     */
    private int seek1, seek2, seek3, seek4, seek5, seek6, seek7, seek8;

    @Override
    public String toString() {
        // The keys are unquoted, so a strict JSON parser will not accept this text.
        return "{" +
                "Name:\"" + Name + '\"' +
                ", seek1:" + seek1 +
                ", seek2:" + seek2 +
                ", seek3:" + seek3 +
                ", seek4:" + seek4 +
                ", seek5:" + seek5 +
                ", seek6:" + seek6 +
                ", seek7:" + seek7 +
                ", seek8:" + seek8 +
                '}';
    }

    public CoustomEquilizerModle() {
    }

    public CoustomEquilizerModle(String name, int seek1, int seek2, int seek3, int seek4, int seek5, int seek6, int seek7, int seek8) {
        Name = name;
        this.seek1 = seek1;
        this.seek2 = seek2;
        this.seek3 = seek3;
        this.seek4 = seek4;
        this.seek5 = seek5;
        this.seek6 = seek6;
        this.seek7 = seek7;
        this.seek8 = seek8;
    }

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }

    public int getSeek1() {
        return seek1;
    }

    public void setSeek1(int seek1) {
        this.seek1 = seek1;
    }

    public int getSeek2() {
        return seek2;
    }

    public void setSeek2(int seek2) {
        this.seek2 = seek2;
    }

    public int getSeek3() {
        return seek3;
    }

    public void setSeek3(int seek3) {
        this.seek3 = seek3;
    }

    public int getSeek4() {
        return seek4;
    }

    public void setSeek4(int seek4) {
        this.seek4 = seek4;
    }

    public int getSeek5() {
        return seek5;
    }

    public void setSeek5(int seek5) {
        this.seek5 = seek5;
    }

    public int getSeek6() {
        return seek6;
    }

    public void setSeek6(int seek6) {
        this.seek6 = seek6;
    }

    public int getSeek7() {
        return seek7;
    }

    public void setSeek7(int seek7) {
        this.seek7 = seek7;
    }

    public int getSeek8() {
        return seek8;
    }

    public void setSeek8(int seek8) {
        this.seek8 = seek8;
    }
}

package com.tordavio.tordavio_v3.linkbluetooth.modle;

/**
 * A favourite FM station, saved as JSON under lb_fm_favorite_channl; point is in MHz.
 */
public class FmFavMode {
    private String name;
    /**
     * A float in MHz, such as 98.5, so stations are told apart by this value.
     */
    private float point;
    /**
     * Whether the station is currently on the favourites list.
     */
    private boolean favorite;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public float getPoint() {
        return point;
    }

    public void setPoint(float point) {
        this.point = point;
    }

    public boolean isFavorite() {
        return favorite;
    }

    public void setFavorite(boolean favorite) {
        this.favorite = favorite;
    }
}

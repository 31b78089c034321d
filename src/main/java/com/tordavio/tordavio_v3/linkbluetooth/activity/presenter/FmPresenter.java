/*
 * Matches FM frequency points against a list of favorite entries and reports the result through
 * the onFmUIUp callback given at construction. Each public method runs a synchronous RxJava stream
 * over the list and keeps entries whose point equals the given value exactly. A flag in the
 * observer records whether any entry matched, and onComplete passes that flag to the matching
 * callback. favoritePress also removes every match from the caller's list, while the other two
 * methods only read. An item that is not a number ends the stream in an empty onError, so no
 * callback fires.
 */
package com.tordavio.tordavio_v3.linkbluetooth.activity.presenter;

import com.tordavio.tordavio_v3.base.IBasePresenter;
import com.tordavio.tordavio_v3.linkbluetooth.activity.LbMainActivity;
import com.tordavio.tordavio_v3.linkbluetooth.modle.FmFavMode;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Predicate;

import java.util.ArrayList;
import java.util.List;

public class FmPresenter extends IBasePresenter {

    /**
     * Receives every result; each onComplete returns early when this is null.
     */
    private onFmUIUp fmUIUp;

    public FmPresenter(onFmUIUp fmUIUp) {
        this.fmUIUp=fmUIUp;
    }

    public interface onFmUIUp{
        void progressUpUi(boolean isFavorite,float clickPoint);
        void  favoritePressUp(boolean isFavorite);
        void favoriteState(boolean isFavorite);
    }

    public void showProgressFav(float clickPoint){


        // Reads the favorites from LbMainActivity's shared variables instead of taking a list
        // argument, and delivers results on the main thread through observeOn.
        Observable.fromIterable(LbMainActivity.getInstance().getgVariable().getFmFavList()).filter(new Predicate<FmFavMode>() {
            @Override
            public boolean test(FmFavMode favMode) throws Exception {
                // Uses exact float equality, so 98.5 matches only a stored point with exactly that
                // float value, and values that differ by rounding do not match.
                return favMode.getPoint()==clickPoint;
            }
        }).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<FmFavMode>() {
            // Set by any match and read once in onComplete; each call creates a new observer, so
            // separate calls never share this flag.
            boolean isFavorite=false;
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(FmFavMode favMode) {
                isFavorite=true;

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {
                if (fmUIUp ==null)return;
                // Both branches pass the flag through unchanged, so progressUpUi gets true exactly
                // when at least one entry matched.
                if (isFavorite){
                    fmUIUp.progressUpUi(isFavorite,clickPoint);
                }else{
                    fmUIUp.progressUpUi(isFavorite,clickPoint);
                }
                 isFavorite=false;


            }
        });


    }

    public void favoritePress( List<FmFavMode> fmFavList,String item){


        Observable.fromIterable(new ArrayList<>(fmFavList)).filter(new Predicate<FmFavMode>() {
            @Override
            public boolean test(FmFavMode favMode) throws Exception {
                // The item is parsed on every comparison; for the item "98.5", each entry's point
                // is compared with 98.5f.
                return favMode.getPoint()==Float.parseFloat(String.valueOf(item));
            }
        }).subscribeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<FmFavMode>() {
            boolean isFavorite=false;
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(FmFavMode favMode) {
                // The observable iterates a copy, so removing from fmFavList here is safe.
                fmFavList.remove(favMode);
                isFavorite=true;

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {

                if (fmUIUp ==null)return;
                if (isFavorite){
                    fmUIUp.favoritePressUp(isFavorite);
                }else{
                    fmUIUp.favoritePressUp(isFavorite);
                }
                 isFavorite=false;
            }
        });


    }


    public void upFavoriteState(List<FmFavMode> fmFavList,String item){


        // An empty list reports false at once, without building a stream.
        if (fmFavList.size()<=0){
            fmUIUp.favoriteState(false);
            return;
        }

        // Iterates the caller's list directly, unlike favoritePress, because nothing is removed
        // here.
        Observable.fromIterable(fmFavList).filter(new Predicate<FmFavMode>() {
            @Override
            public boolean test(FmFavMode favMode) throws Exception {
                return favMode.getPoint()==Float.parseFloat(String.valueOf(item));
            }
        }).subscribeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<FmFavMode>() {
            boolean isFavorite=false;
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(FmFavMode favMode) {

                isFavorite=true;

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {

                if (fmUIUp ==null)return;
                if (isFavorite){
                    fmUIUp.favoriteState(isFavorite);
                }else{
                    fmUIUp.favoriteState(isFavorite);
                }
                 isFavorite=false;
            }
        });


    }


}

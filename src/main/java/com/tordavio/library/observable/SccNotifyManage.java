/*
 * Subject that keeps observers in an ArrayList and passes one shared map to them. setData stores
 * the map and immediately calls notifyMessage on each registered observer, in registration order.
 */
package com.tordavio.library.observable;

import java.util.ArrayList;
import java.util.Map;

public class SccNotifyManage implements SccNotifySubject{
    private ArrayList observer;
    private Map data;

    public SccNotifyManage(){
        observer = new ArrayList();
    }

    @Override
    public void registerObserver(SccNotifyObserver o) {
        // Duplicates are not checked, so an observer registered twice is notified twice per
        // change.
        observer.add(o);
    }

    @Override
    public void removeObserver(SccNotifyObserver o) {
        // indexOf finds only the first match, so one call removes one registration of a duplicated
        // observer.
        int i = observer.indexOf(o);
        if(i >= 0){
            observer.remove(i);
        }
    }

    @Override
    public void notifyObserver() {
        for(int i = 0; i < observer.size(); i++){
            SccNotifyObserver o = (SccNotifyObserver)observer.get(i);
            o.notifyMessage(data);
        }
    }

    public void setData(Map map){
        this.data = map;
        dataChange();
    }

    private void dataChange(){
        notifyObserver();
    }
}

/*
 * Holds one recharge hook, buyFenBi, whose body is empty.
 */
package com.almelin.student.presenter;

public class FenBiPayPresenter {

    public FenBiPayPresenter(){
    }


    public void buyFenBi(){
        //充值

    }
}

/*
 * Request parameters that also list every non-empty value passed to add, in order, for sign() to
 * turn into a "sign" parameter; empty values are sent but not signed.
 */
package com.fenravia.wallet.utils.sign;

import com.fenravia.wallet.model_bean.RequestParamPair;
import com.loopj.android.http.RequestParams;

import java.util.ArrayList;
import java.util.List;

public class MyRequestParams extends RequestParams {

    private List<RequestParamPair> pairs=new ArrayList<RequestParamPair>();

    @Override
    public void add(String key, String value) {
        super.add(key, value);

        if(value==null||value.length()==0){
            return;
        }

        RequestParamPair pair=new RequestParamPair();

        pair.setKey(key);
        pair.setValue(value);

        pairs.add(pair);
    }

    public List<RequestParamPair> getPairs() {
        return pairs;
    }


    public void sign(){
       // Call this last, because pairs added later are not covered; the sign value itself also
       // joins pairs through add.
       this.add("sign",SignUtils.getSign(pairs));
    }
}

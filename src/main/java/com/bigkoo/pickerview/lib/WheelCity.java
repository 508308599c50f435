/*
 * Drives three linked WheelViews from a ProvincesAndCities tree, where each level's cell list
 * holds the next level. setPicker must come first: it finds the wheels in the given view, sets
 * their adapters, font size and visibility, and registers the listeners that refill the lower
 * wheels when a higher one moves. getCityInfo then reports the three selected indexes, with -1 for
 * any level whose list is null or empty.
 */
package com.bigkoo.pickerview.lib;

import android.view.View;

import com.bigkoo.pickerview.R;

import java.util.ArrayList;

public class WheelCity<T> {

    private View view;

    private ArrayList<ProvincesAndCities> provinceList;
    private ArrayList<ProvincesAndCities.City> cityList;
    private ArrayList<ProvincesAndCities.XiangQu> xiangquList;
    private WheelView wv_option1, wv_option2,wv_option3;
    //屏幕信息 用于乡镇区字体大小自适应
    public  int screenheight;

    public WheelCity(View view){
        super();
        this.view = view;
        setView(view);
    }

    //联动
    private void liandong(){
        wv_option1.addChangingListener(new OnWheelChangedListener() {
            @Override
            public void onChanged(WheelView wheel, int oldValue, int newValue) {
                if(provinceList.get(newValue).cell != null){
                    cityList = provinceList.get(newValue).cell;
                }else{
                    cityList = new ArrayList<>();
                }

                if(cityList.size()>0 &&cityList.get(0).cell != null){
                    xiangquList = cityList.get(0).cell;
                }else{
                    xiangquList = new ArrayList<>();
                }

                wv_option2.setAdapter(new CityAdapter(cityList));
                wv_option3.setAdapter(new CityAdapter(xiangquList));
                wv_option2.setCurrentItem(0);
                wv_option3.setCurrentItem(0);
            }
        });
        wv_option2.addChangingListener(new OnWheelChangedListener() {
            @Override
            public void onChanged(WheelView wheel, int oldValue, int newValue) {
                if(cityList.size()>0 &&cityList.get(newValue).cell != null){
                    xiangquList = cityList.get(newValue).cell;
                }else{
                    xiangquList = new ArrayList<>();
                }

                wv_option3.setAdapter(new CityAdapter(xiangquList));
                int currentitem = wv_option3.getCurrentItem();
                if(currentitem>xiangquList.size()-1){
                    wv_option3.setCurrentItem(0);
                }

            }
        });

    }

    //返回获取的省市区位置信息
    public int[] getCityInfo(){
        // Index 0 is always the first wheel's position. The lower levels report -1 when their
        // current list is null or empty, so callers must check before using them as indexes.
        int[] city = new int[3];
        city[0] = wv_option1.getCurrentItem();
        if(cityList==null){
            city[1] = -1;
        }else if(cityList.size()==0) {
            city[1] = -1;
        }else   {
            city[1] = wv_option2.getCurrentItem();
        }

        if(xiangquList==null){
            city[2] = -1;
        }else if(xiangquList.size()==0){
            city[2] = -1;
        }else{
            city[2]  = wv_option3.getCurrentItem();
        }
        return city;
    }


    public View getView() {
        return view;
    }

    public void setView(View view) {
        this.view = view;
    }

    /**
     * 设置可以选择的三级联动省市区
     */
    public void setPicker(ArrayList<ProvincesAndCities> options1Items,
                          ArrayList<ProvincesAndCities.City> options2Items,
                          ArrayList<ProvincesAndCities.XiangQu> options3Items) {
        // The given lists are stored by reference. The listeners later replace cityList and
        // xiangquList with cell lists taken from the tree.
        this.provinceList = options1Items;
        this.cityList = options2Items;
        this.xiangquList = options3Items;
        if(xiangquList ==null){
        }

        if(cityList ==null){
        }

        // 选项1
        wv_option1 = (WheelView) view.findViewById(R.id.options1);
        wv_option1.setAdapter(new CityAdapter(options1Items));// 设置显示数据
        wv_option1.setCurrentItem(0);// 初始化时显示的数据

        // 选项2
        wv_option2 = (WheelView) view.findViewById(R.id.options2);
        if(options2Items!=null){
            wv_option2.setAdapter(new CityAdapter(options2Items));// 设置显示数据
            // Wheel 1 was just set to 0, so wheel 2 also starts at 0.
            wv_option2.setCurrentItem(wv_option1.getCurrentItem());// 初始化时显示的数据
        }

        // 选项3
        wv_option3 = (WheelView) view.findViewById(R.id.options3);
        if(options3Items!=null){
            wv_option3.setAdapter(new CityAdapter(options3Items));// 设置显示数据
            wv_option3.setCurrentItem(wv_option3.getCurrentItem());// 初始化时显示的数据
        }

        wv_option1.TEXT_SIZE = screenheight/150 *4;
        wv_option2.TEXT_SIZE = screenheight/150 *4;
        wv_option3.TEXT_SIZE = screenheight/150 *4;
        // A null second or third list hides its wheel with GONE; an empty list still shows it.
        if(this.cityList ==null){
            wv_option2.setVisibility(View.GONE);
        }else{
            wv_option2.setVisibility(View.VISIBLE);
        }
        if(this.xiangquList ==null){
            wv_option3.setVisibility(View.GONE);
        }else{
            wv_option3.setVisibility(View.VISIBLE);
        }
        //联动监听

        liandong();
    }

    /**
     * Needs setPicker first, since the wheel fields are only assigned there; the same holds for
     * setCyclic and getCityInfo.
     */
    public void setCurrentItems(int option1, int option2, int option3) {
        wv_option1.setCurrentItem(option1);
        wv_option2.setCurrentItem(option2);
        wv_option3.setCurrentItem(option3);
    }

    public void setCyclic(boolean cyclic) {
        // 是否循环滚动
        wv_option1.setCyclic(cyclic);
        wv_option2.setCyclic(cyclic);
        wv_option3.setCyclic(cyclic);
    }
}

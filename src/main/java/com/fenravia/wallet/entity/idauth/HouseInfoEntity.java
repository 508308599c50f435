/*
 * Gathers every detail of one property, from province, city and area down to project, building,
 * floor and room, along with structure, loan and area data, as public strings plus one boolean
 * flag. It travels as a Parcelable: writeToParcel writes twenty-six strings in declaration order
 * and then one byte, and the Parcel constructor, reached through CREATOR, reads the same sequence.
 * A parcel carries no field names, so the matching order of the two methods is the only link
 * between them.
 */
package com.fenravia.wallet.entity.idauth;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 房产信息实体
 */

public class HouseInfoEntity implements Parcelable {

    public String provinceId;           //省份ID
    public String provinceName;         //省份名称
    public String provinceCode;         //省份邮编
    public String areaId;               //地区ID
    public String areaCode;             //地区邮编
    public String areaName;             //地区名称
    public String address;              //房屋地址
    public String projectId;            //楼盘ID
    public String projectName;          //楼盘名称
    public String buildingId;           //楼栋ID
    public String buildingName;         //楼栋名称
    public String floor;                //所在楼层
    public String houseStruct;          //房屋结构
    /**
     * The loan date is kept as raw text, and nothing here parses it or checks its format.
     */
    public String bankLoanDate;         //银行放款日期
    public String bankLoanType;         //银行放款类型
    /**
     * Counts such as total floor, halls and rooms, as well as the build area, are also strings and
     * need parsing before any arithmetic.
     */
    public String totalFloor;           //总楼层
    public String halls;                //厅
    public String rooms;                //房间
    public String cityId;               //城市ID
    public String cityName;             //城市名称
    public String cityZipCode;          //城市邮编
    public String serialNo;             //序列号
    public String houseName;            //房间号
    public String buildArea;            //建筑面积
    public String houseId;              //房产ID
    public String usage;                //用途
    public boolean isVQ;                //已提交审核状态

    public HouseInfoEntity() {
    }

    protected HouseInfoEntity(Parcel in) {
        provinceId = in.readString();
        provinceName = in.readString();
        provinceCode = in.readString();
        // areaId comes fourth, right after the three province fields, which matches its position
        // in writeToParcel.
        areaId=in.readString();
        areaCode = in.readString();
        areaName = in.readString();
        address = in.readString();
        projectId = in.readString();
        projectName = in.readString();
        buildingId = in.readString();
        buildingName = in.readString();
        floor = in.readString();
        houseStruct = in.readString();
        bankLoanDate = in.readString();
        bankLoanType = in.readString();
        totalFloor = in.readString();
        halls = in.readString();
        rooms = in.readString();
        cityId = in.readString();
        cityName = in.readString();
        cityZipCode = in.readString();
        serialNo = in.readString();
        houseName = in.readString();
        buildArea = in.readString();
        houseId = in.readString();
        usage = in.readString();
        // The flag is read last because it is written last, as one byte in which any non-zero
        // value means true.
        isVQ = in.readByte() != 0;
    }

    public static final Creator<HouseInfoEntity> CREATOR = new Creator<HouseInfoEntity>() {
        @Override
        public HouseInfoEntity createFromParcel(Parcel in) {
            return new HouseInfoEntity(in);
        }

        @Override
        public HouseInfoEntity[] newArray(int size) {
            return new HouseInfoEntity[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(provinceId);
        dest.writeString(provinceName);
        dest.writeString(provinceCode);
        dest.writeString(areaId);
        dest.writeString(areaCode);
        dest.writeString(areaName);
        dest.writeString(address);
        dest.writeString(projectId);
        dest.writeString(projectName);
        dest.writeString(buildingId);
        dest.writeString(buildingName);
        dest.writeString(floor);
        dest.writeString(houseStruct);
        dest.writeString(bankLoanDate);
        dest.writeString(bankLoanType);
        dest.writeString(totalFloor);
        dest.writeString(halls);
        dest.writeString(rooms);
        dest.writeString(cityId);
        dest.writeString(cityName);
        dest.writeString(cityZipCode);
        dest.writeString(serialNo);
        dest.writeString(houseName);
        dest.writeString(buildArea);
        dest.writeString(houseId);
        dest.writeString(usage);
        // Any new field must be written here and read in the Parcel constructor at the same
        // position, or every later value shifts by one.
        dest.writeByte((byte) (isVQ ? 1 : 0));
    }
}

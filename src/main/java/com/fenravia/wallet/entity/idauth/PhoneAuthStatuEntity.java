package com.fenravia.wallet.entity.idauth;

/**
 * 手机认证结果返回
 *
 */
public class PhoneAuthStatuEntity {
    /**
     * This class is not Parcelable. status and action hold codes as strings.
     */
    public String type;
    public String status;//4000--认证成功, 4001--认证失败,4002--需要图片, 4003--需要短信 4004--账号不存在,4005--账号密码不正确
    public String action;//抛给app端的信息 0: 表示成功 1：表示3次错误
    public String content;
}

package com.vallalia.corp.oig.api;

public interface OrderIDGeneratorService {

  public String generateOrderId(String syscode);

  /**
   * generateOrderIdWithSuffix takes the same kind of length arguments that
   * checkSyscodeAndSuffixLength checks.
   */
  public String generateOrderIdWithSuffix(String syscode, int suffixLength, int len);

  /**
   * 检查syscode是否合法
   * 
   * @param syscode
   * @param reqid
   * @return
   */
  public boolean checkSyscodeExist(String syscode, String reqid);
  
  /**
   * 检查syscode是否合法，以及在给定后缀前提下，总长度是否符合要求
   * @param syscode
   * @param endID
   * @param len
   * @return
   */
  public boolean checkSyscodeAndSuffixLength(String syscode, String endID, int len);

}

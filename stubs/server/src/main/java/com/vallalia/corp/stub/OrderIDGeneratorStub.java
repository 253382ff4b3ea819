package com.vallalia.corp.stub;

import com.google.common.base.Preconditions;
import com.google.common.base.Strings;
import com.google.common.collect.ImmutableSet;
import com.vallalia.corp.oig.api.OrderIDGeneratorService;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Set;
import java.util.concurrent.atomic.AtomicLong;

/**
 * Stand-in for the order-ID generator server: ids are a known syscode, the time and a sequence.
 */
public class OrderIDGeneratorStub implements OrderIDGeneratorService {

    private static final Set<String> SYSCODES = ImmutableSet.of("hotel", "flight", "train");

    private final AtomicLong sequence = new AtomicLong();

    private static String now(String syscode) {
        Preconditions.checkArgument(SYSCODES.contains(syscode), "unknown syscode: %s", syscode);
        return new SimpleDateFormat("yyyyMMddHHmmss").format(new Date());
    }

    @Override
    public String generateOrderId(String syscode) {
        return syscode + now(syscode) + sequence.incrementAndGet();
    }

    /**
     * syscode, the time cut or zero-padded to fit, then the sequence in the last suffixLength digits.
     */
    @Override
    public String generateOrderIdWithSuffix(String syscode, int suffixLength, int len) {
        int timeLength = len - syscode.length() - suffixLength;
        Preconditions.checkArgument(suffixLength > 0 && timeLength > 0, "no room for %s digits in %s", suffixLength, len);
        String time = Strings.padStart(now(syscode), timeLength, '0');
        String suffix = Strings.padStart(String.valueOf(sequence.incrementAndGet()), suffixLength, '0');
        return syscode + time.substring(time.length() - timeLength) + suffix.substring(suffix.length() - suffixLength);
    }

    @Override
    public boolean checkSyscodeExist(String syscode, String reqid) {
        return SYSCODES.contains(syscode);
    }

    @Override
    public boolean checkSyscodeAndSuffixLength(String syscode, String endID, int len) {
        return SYSCODES.contains(syscode) && syscode.length() + endID.length() < len;
    }
}

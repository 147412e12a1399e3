package it.vodafone.myVodafoneBusiness.ui.fragment.invoices;

import static org.junit.Assert.assertEquals;

import com.google.gson.Gson;

import org.junit.Test;

import it.vodafone.myVodafoneBusiness.data.api.entity.InvoicesItemResponse;

public class InvoiceMappersTest {
    private static InvoicesItemResponse invoice(String json) {
        return new Gson().fromJson(json, InvoicesItemResponse.class);
    }

    @Test
    public void invoiceShowsPeriodAmountUnitAndBillDate() {
        InvoicesItemResponse item = invoice("{\"billDate\":\"2026-11-15T00:00:00Z\","
                + "\"billingPeriod\":{\"startDateTime\":\"2026-09-01\",\"endDateTime\":\"2026-10-31\"},"
                + "\"amountDue\":{\"unit\":\"eur\",\"value\":1234.5}}");
        assertEquals("Settembre - Ottobre 2026", BillingPeriodMapper.INSTANCE.formatBillingPeriod(item));
        assertEquals("1.234,50", AmountDueMapper.INSTANCE.formatAmountDue(item));
        assertEquals("€", AmountUnitMapper.INSTANCE.extractAmountUnit(item));
        assertEquals("15/11/2026", item.getFormattedBillDate());
    }

    @Test
    public void missingOrUnreadableValuesGiveEmptyTexts() {
        InvoicesItemResponse item = invoice("{\"billDate\":\"yesterday\","
                + "\"billingPeriod\":{\"startDateTime\":\"?\",\"endDateTime\":\"2026-10-31\"},"
                + "\"amountDue\":{\"unit\":\"USD\"}}");
        assertEquals(" - Ottobre 2026", BillingPeriodMapper.INSTANCE.formatBillingPeriod(invoice("{\"billingPeriod\":{\"endDateTime\":\"2026-10-31\"}}")));
        assertEquals("", BillingPeriodMapper.INSTANCE.formatBillingPeriod(invoice("{}")));
        assertEquals(null, AmountDueMapper.INSTANCE.formatAmountDue(item));
        assertEquals("USD", AmountUnitMapper.INSTANCE.extractAmountUnit(item));
        assertEquals("", AmountUnitMapper.INSTANCE.extractAmountUnit(null));
        assertEquals("", item.getFormattedBillDate());
    }
}

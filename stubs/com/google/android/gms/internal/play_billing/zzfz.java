// Stand-in for the Play Billing client's internal log record (obfuscated name zzfz): the base info
// with one event, built through zzv().
package com.google.android.gms.internal.play_billing;

public final class zzfz {
    public final zzfm baseInfo;
    public final Object event;

    zzfz(zzfm baseInfo, Object event) {
        this.baseInfo = baseInfo;
        this.event = event;
    }

    public static Builder zzv() {
        return new Builder();
    }

    @Override
    public String toString() {
        return "BillingLog{" + event + "}";
    }

    public static final class Builder {
        private zzfm baseInfo;
        private Object event;

        public Builder zzk(zzfm baseInfo) {
            this.baseInfo = baseInfo;
            return this;
        }

        public Builder zzi(zzfb event) {
            this.event = event;
            return this;
        }

        public Builder zzj(zzff event) {
            this.event = event;
            return this;
        }

        public zzfz zzc() {
            return new zzfz(baseInfo, event);
        }
    }
}

/*
 * Holds the six strings of a vehicle endorsement extra as an immutable value. The constructor
 * rejects any null, the accessors return the stored fields, and equals, hashCode and toString are
 * built from all six fields in one fixed order. The Parcelable subclass writes the fields through
 * these accessors, so the non-null rule also holds for anything it rebuilds.
 */
package br.com.fendelin.ui.policy.endorsement.vehicle.model;

abstract class $AutoValue_VehicleEndorsementExtra extends VehicleEndorsementExtra {

    /**
     * All six fields are final and cannot be null once construction succeeds, which lets equals
     * and hashCode call methods on them without null checks.
     */
    private final String policyNumber;
    private final String vehicleLicensePlate;
    private final String vehicleMaker;
    private final String vehicleModel;
    private final String vehicleYear;
    private final String monthlyCost;

    $AutoValue_VehicleEndorsementExtra(
            String policyNumber,
            String vehicleLicensePlate,
            String vehicleMaker,
            String vehicleModel,
            String vehicleYear,
            String monthlyCost) {
        // Checks run in parameter order, so the first null argument is named in the exception
        // message and no object is created.
        if (policyNumber == null) {
            throw new NullPointerException("Null policyNumber");
        }
        this.policyNumber = policyNumber;
        if (vehicleLicensePlate == null) {
            throw new NullPointerException("Null vehicleLicensePlate");
        }
        this.vehicleLicensePlate = vehicleLicensePlate;
        if (vehicleMaker == null) {
            throw new NullPointerException("Null vehicleMaker");
        }
        this.vehicleMaker = vehicleMaker;
        if (vehicleModel == null) {
            throw new NullPointerException("Null vehicleModel");
        }
        this.vehicleModel = vehicleModel;
        if (vehicleYear == null) {
            throw new NullPointerException("Null vehicleYear");
        }
        this.vehicleYear = vehicleYear;
        if (monthlyCost == null) {
            throw new NullPointerException("Null monthlyCost");
        }
        this.monthlyCost = monthlyCost;
    }

    @Override
    public String policyNumber() {
        return policyNumber;
    }

    @Override
    public String vehicleLicensePlate() {
        return vehicleLicensePlate;
    }

    @Override
    public String vehicleMaker() {
        return vehicleMaker;
    }

    @Override
    public String vehicleModel() {
        return vehicleModel;
    }

    @Override
    public String vehicleYear() {
        return vehicleYear;
    }

    @Override
    public String monthlyCost() {
        return monthlyCost;
    }

    @Override
    public String toString() {
        return "VehicleEndorsementExtra{"
                + "policyNumber=" + policyNumber + ", "
                + "vehicleLicensePlate=" + vehicleLicensePlate + ", "
                + "vehicleMaker=" + vehicleMaker + ", "
                + "vehicleModel=" + vehicleModel + ", "
                + "vehicleYear=" + vehicleYear + ", "
                + "monthlyCost=" + monthlyCost
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Any VehicleEndorsementExtra qualifies, not only this class, and the other side is read
        // through its accessors. All six strings must match exactly, case included.
        if (o instanceof VehicleEndorsementExtra) {
            VehicleEndorsementExtra that = (VehicleEndorsementExtra) o;
            return this.policyNumber.equals(that.policyNumber())
                    && this.vehicleLicensePlate.equals(that.vehicleLicensePlate())
                    && this.vehicleMaker.equals(that.vehicleMaker())
                    && this.vehicleModel.equals(that.vehicleModel())
                    && this.vehicleYear.equals(that.vehicleYear())
                    && this.monthlyCost.equals(that.monthlyCost());
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Each step multiplies by 1000003 and then XORs in the next field's hash, so the result
        // depends on field order: swapping the maker and model values changes the hash. Int
        // overflow wraps around, as Java defines.
        int h = 1;
        h *= 1000003;
        h ^= this.policyNumber.hashCode();
        h *= 1000003;
        h ^= this.vehicleLicensePlate.hashCode();
        h *= 1000003;
        h ^= this.vehicleMaker.hashCode();
        h *= 1000003;
        h ^= this.vehicleModel.hashCode();
        h *= 1000003;
        h ^= this.vehicleYear.hashCode();
        h *= 1000003;
        h ^= this.monthlyCost.hashCode();
        return h;
    }

}

public final class BinarySearch {

    // returns the index of an exact match, or -1 if the value is absent
    public static final int binarySearch(short[] data, int target) {
        int result = -1;
        int start;
        int mid;
        int end;

        start = 0;
        end = data.length - 1;
        mid = (start + end) >> 1;

        while (start <= end) {
            if (data[mid] == target) {
                result = mid;
                break;
            }

            if (data[mid] > target) {
                end = mid - 1;
            } else {
                start = mid + 1;
            }
            mid = (start + end) >> 1;
        }

        return result;
    }

}

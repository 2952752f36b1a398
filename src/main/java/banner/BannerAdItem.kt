package banner

class BannerAdItem

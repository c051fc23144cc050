package vpn

typealias VpnVM = app.browsing.BrowsingViewModel
